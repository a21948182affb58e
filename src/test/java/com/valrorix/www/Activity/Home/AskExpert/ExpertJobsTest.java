/*
 * Drives the ask-an-expert screens under Robolectric, building each activity from the intent the
 * one before it started and checking both what the screens show and the experts records left in
 * the server store. The navigation helpers work in one order: tap a view, idle the main looper,
 * then read the started intent and build the next activity from it with `setup()`. `awaitRows`
 * polls a `ListView` until it has the wanted number of rows, then flattens each row into its
 * visible, non-empty texts, so expected lists index only those texts. Every test reads and writes
 * the one store that asker and expert share (questions, replies, uploads, applications, account
 * beans), so counts such as the bean totals depend on the seed the rule restores before each test.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinetec.www.codes.custom.JGDialogList;
import com.valrorix.www.Activity.Center.MyAdvice.AcceptAdvanceActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExPertEvaluateActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExpertApplyActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExpertInfoActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExpertMyMessageActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExpertMyMessageAskActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExpertMyMessageDetailActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExpertMyzixunActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExpertMyzixunDetailActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExpertSystemActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterIdentityActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterMyAdviceListActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterMyConsultActivity;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Center.AskQuziBean;
import com.valrorix.www.JobTest;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.nsyh001project.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.PrefsHelper;
import server.Experts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ask an expert, through its screens against the backend stand-in: finding experts, asking free
 * or paid, the consultation thread, my questions and ratings, the expert application, the
 * expert's workspace. Asker and expert share one store, fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest extends JobTest {

    /** Each job starts from the seed: the jobs write questions, answers and ratings. */
    @Rule
    public final ExternalResource freshStore = freshStore();

    /**
     * The experts part of the server store, read fresh on each call so checks see what the screens
     * have written so far.
     */
    private static Experts store() {
        return server.store().experts;
    }

    private static Experts.Question question(String id) {
        // Linear scan by id that returns null when no question has that id, so a following field
        // access such as `.accepted` throws and fails the test.
        for (Experts.Question q : store().questions) if (q.id.equals(id)) return q;
        return null;
    }

    /** The main screen's mine tab, once it has the user's data (its taps wait for that). */
    private static MainActivity mineTab(final String mobile) {
        // `setup()` runs the activity through create, start and resume before the mine tab is
        // tapped.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nsTVMine).performClick();
        // `endsWith` lets the shown text carry a name before the number; the poll only ends once
        // the user's own number is there.
        await(new Callable<Boolean>() {
            public Boolean call() {
                View name = main.findViewById(R.id.cTVnameAndTel);
                return name != null && ((TextView) name).getText().toString().endsWith(mobile);
            }
        });
        return main;
    }

    /** Taps the view and opens the screen the tap starts, which must be of the given class. */
    private static <T extends Activity> T follow(Activity from, View view, Class<T> type) {
        // Builds and sets up the target from the very intent the tap started, so the extras the
        // screen put in reach the new activity.
        return Robolectric.buildActivity(type, started(from, view, type)).setup().get();
    }

    /** Taps the view and returns the intent it starts, which must be for the given class. */
    private static Intent started(Activity from, View view, Class<?> type) {
        // Without draining, the assertion below could read an intent the screen started during its
        // own setup instead of the one this tap starts.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drop what the screen started before the tap
        }
        view.performClick();
        // Runs the click handler's posted work so any `startActivity` call has happened before the
        // queue is read.
        ShadowLooper.idleMainLooper();
        // When the tap starts nothing this is null and `getComponent()` throws, failing the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T follow(Activity from, int id, Class<T> type) {
        return follow(from, from.findViewById(id), type);
    }

    /** The screen the activity started last, built from that intent. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Unlike `started`, nothing is drained here: it takes the oldest queued intent, so it
        // suits screens that started just the one screen wanted, for example after finishing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void texts(View view, List<String> out) {
        // A hidden view is skipped together with its whole subtree, so hidden placeholders never
        // shift the positions the tests index.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out as well. The hot expert row, for example, yields exactly the
        // six strings the first test expects.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first, with a parent's text before its children's and children in layout order,
        // which fixes the order of each row's list.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    /** Waits until the list has n rows (footer not counted) and returns each row's texts. */
    private static List<List<String>> awaitRows(final ListView list, final int n) {
        // Polls until an adapter is set and the count without headers and footers equals n. With n
        // of 0 it waits for an emptied list.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && rows(list) == n;
            }
        });
        List<List<String>> out = new ArrayList<>();
        // Each row is inflated fresh through `getView` with no recycled view, so rows that are not
        // laid out on screen are read too.
        for (int i = 0; i < n; i++) out.add(texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    private static int rows(ListView list) {
        // For example, an adapter count of 6 with no header and one footer gives 5 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void tapRow(ListView list, int position) {
        // Passes the freshly built row as the clicked view and uses the position as the row id
        // too, then idles so the click's effects have run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Picks a row of the bottom list dialog (JGDialogList) that shows last. */
    private static void pick(int position) {
        // Relies on the list dialog being the latest dialog shown; the cast fails if another
        // dialog opened after it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapRow((ListView) dialog.findViewById(R.id.blend_dialog_nextview), position);
    }

    /** Waits for the bottom list dialog (JGDialogList) that the tap opens and picks a row of it. */
    private static void pickAfter(Activity activity, int id, int position) {
        // Remembered before the tap so the wait cannot pass on a dialog that was already showing.
        final Dialog before = ShadowDialog.getLatestDialog();
        tap(activity, id);
        await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Needs a new dialog, of the list type and showing, because the dialog may open
                // only after the tap's background loading ends.
                return d != before && d instanceof JGDialogList && d.isShowing();
            }
        });
        pick(position);
    }

    /**
     * Picks a picture as the user would: 从相册选择, then the album's and the crop's results handed
     * back, the crop done or cancelled.
     */
    private static void pickPhoto(Activity activity, int id, boolean cropped) throws InterruptedException {
        tap(activity, id);
        // Clicks the second item of the chooser, after which the screen is expected to start an
        // album pick for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The returned URI ends with the view id, so each picture field hands back a different
        // image.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/" + id)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The screen is expected to follow the album result with a crop request for a result.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The stand-in answers only after the screen has taken the crop result, as on a slow network.
        synchronized (server.store()) {
            // A finished crop returns a 30×20 bitmap under "data". A cancelled crop returns no
            // data, and the application test checks that no upload follows.
            shadowOf(activity).receiveResult(crop.intent, cropped ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    cropped ? new Intent().putExtra("data", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)) : null);
        }
        // Lets the upload started by the crop result finish, then runs its callbacks on the main
        // thread.
        awaitBackgroundTasks();
        ShadowLooper.idleMainLooper();
    }

    /**
     * `isFinishing()` turns true as soon as `finish()` is called, so this waits for the screen to
     * close itself after a successful submit.
     */
    private static void awaitFinish(final Activity activity) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Taps the view that shows this text (e.g. a navigation-bar button). */
    private static void tapText(View root, String text) {
        // Clicks every `TextView` whose text matches, in any visible state, rather than stopping
        // at the first one.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            ShadowLooper.idleMainLooper();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void homeAskExpertListsHotExpertsAndTheFiltersNarrowTheFoundOnes() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.hWidgetIVAsk) != null; // the home header comes with the hot goods
            }
        });
        HomeAskExpertActivity ask = follow(main, R.id.hWidgetIVAsk, HomeAskExpertActivity.class);
        List<List<String>> hot = awaitRows(ask.expertListView, 3);
        assertEquals(Arrays.asList("王建国", "高级农艺师", "15年工作经验", "擅长粮食作物,蔬菜", "解答3", "感谢1"), hot.get(0));
        assertEquals("张明", hot.get(2).get(0));

        final HomeFindExpertActivity find = follow(ask, R.id.hRLfondexpert, HomeFindExpertActivity.class);
        awaitRows(find.expertList, 3);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The star menu's rows come from this loaded data; opening the popup earlier would
                // offer no rows to tap.
                return find.starData != null;
            }
        });
        tap(find, R.id.hRLallplant);
        tapRow((ListView) find.plantPopup.getContentView().findViewById(R.id.menulist), 3);
        assertEquals("蔬菜", text(find, R.id.textplant));
        List<List<String>> vegetables = awaitRows(find.expertList, 2);
        assertEquals("李秀英", vegetables.get(1).get(0));
        tap(find, R.id.hRLalladdress);
        tapRow((ListView) find.addressPopup.getContentView().findViewById(R.id.menulist), 1);
        assertEquals("山东省", text(find, R.id.textaddress));
        assertEquals("王建国", awaitRows(find.expertList, 1).get(0).get(0));
        tap(find, R.id.hRLallstar);
        tapRow((ListView) find.starPopup.getContentView().findViewById(R.id.menulist), 2);
        awaitRows(find.expertList, 0);
        tap(find, R.id.hRLallstar);
        tapRow((ListView) find.starPopup.getContentView().findViewById(R.id.menulist), 4);
        awaitRows(find.expertList, 1);

        // No row view is passed; the list's item listener only needs the position to start the
        // detail screen.
        find.expertList.performItemClick(null, 0, 0);
        HomeExpertDetailActivity detail = open(find, HomeExpertDetailActivity.class);
        awaitText(detail, R.id.expertName, "王建国");
        assertEquals("高级农艺师", text(detail, R.id.expertTitle));
        assertEquals("擅长：粮食作物,蔬菜", text(detail, R.id.expertGood));
        assertEquals("4", text(detail, R.id.beanNum));
        assertEquals("3.50", text(detail, R.id.zhishu));
    }

    @Test
    public void freeQuestionTakesTheRewardAndPaidQuestionOpensItsThread() {
        PrefsHelper.setMark(app(), "isLogin", false);
        HomeAskExpertActivity ask = Robolectric.setupActivity(HomeAskExpertActivity.class);
        follow(ask, R.id.hRLfreeask, CenterLoginActivity.class);
        logIn("13800000001", "123456");

        HomeFreeAskActivity free = follow(ask, R.id.hRLfreeask, HomeFreeAskActivity.class);
        tap(free, R.id.suresend);
        // Submitting with no question shows a toast and the form stays open.
        assertEquals("请输入问题！", ShadowToast.getTextOfLatestToast());
        type(free, R.id.question, "茄子落花严重");
        type(free, R.id.questiondesc, "大棚茄子开花后大量脱落。");
        tap(free, R.id.xuanshang);
        // The fourth reward row sets the reward shown below.
        pick(3);
        assertEquals("悬赏15 ", text(free, R.id.xuanshang));
        tap(free, R.id.suresend);
        awaitFinish(free);
        CenterMyAdviceListActivity mine = open(free, CenterMyAdviceListActivity.class);
        List<List<String>> rows = awaitRows((ListView) mine.findViewById(R.id.cJGLVmyadvice), 5);
        assertEquals(Arrays.asList("茄子落花严重", "大棚茄子开花后大量脱落。"), rows.get(0).subList(0, 2));
        assertEquals("西瓜蔓枯病怎么治", rows.get(1).get(0));
        // The new question is listed first. The reward comes out of the asker's beans, leaving
        // 305, which the pay screen shows next.
        assertEquals(305, server.store().account("13800000001").beans);

        HomeExpertDetailActivity expert = Robolectric.buildActivity(HomeExpertDetailActivity.class,
                new Intent(app(), HomeExpertDetailActivity.class).putExtra("expertID", "e2")).setup().get();
        HomeAskSoonActivity pay = follow(expert, R.id.soonPay, HomeAskSoonActivity.class);
        awaitText(pay, R.id.userWealth, "305金豆");
        assertEquals("20.00金豆", text(pay, R.id.expertFees));
        assertEquals("李秀英", text(pay, R.id.expertName));
        tap(pay, R.id.soonPay);
        // Confirms the payment dialog. The 20-bean fee takes the asker from 305 to 285, as checked
        // once the thread opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitFinish(pay);
        HomeAskDetailActivity thread = open(pay, HomeAskDetailActivity.class);
        awaitText(thread, R.id.expertName, "李秀英");
        assertEquals(285, server.store().account("13800000001").beans);
        // The paid question is created for the expert whose detail page was opened, reached
        // through the id the thread screen was started with.
        assertEquals("e2", question(thread.getIntent().getStringExtra("questionId")).expertId);
    }

    @Test
    public void threadTakesAFollowUpAndAcceptingClosesTheQuestion() {
        logIn("13800000001", "123456");
        CenterMyConsultActivity consult = Robolectric.buildActivity(CenterMyConsultActivity.class,
                new Intent(app(), CenterMyConsultActivity.class).putExtra("isAccept", "0")
                        .putExtra("questionAnswerId", "q1")).setup().get();
        ListView answers = (ListView) consult.findViewById(R.id.dLVallquizstate);
        assertEquals(Arrays.asList("王建国", "高级农艺师", "去采纳"), awaitRows(answers, 2).get(0).subList(0, 3));
        tapRow(answers, 0);
        HomeAskDetailActivity thread = open(consult, HomeAskDetailActivity.class);
        awaitText(thread, R.id.expertName, "王建国");
        List<List<String>> chat = awaitRows((ListView) thread.findViewById(R.id.cJGLVnoEvaluvtion), 2);
        assertEquals("多为缺氮，可每亩追施尿素10公斤。", chat.get(1).get(0));

        tap(thread, R.id.zixun);
        // An empty follow-up is rejected with a toast and adds no chat row.
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(thread, R.id.inputquestion, "追肥后多久能转绿？");
        tap(thread, R.id.zixun);
        chat = awaitRows((ListView) thread.findViewById(R.id.cJGLVnoEvaluvtion), 3);
        assertEquals("追肥后多久能转绿？", chat.get(2).get(0));

        // The accept action is found by its text anywhere in the window, including the navigation
        // bar.
        tapText(thread.getWindow().getDecorView(), "设为采纳");
        awaitFinish(thread);
        assertEquals("您已成功采纳，感谢您的参与与支持", ShadowToast.getTextOfLatestToast());
        assertEquals("e1", question("q1").accepted);
        // Accepting sets q1's accepted expert to e1 and leaves the expert account at 10 beans.
        assertEquals(10, server.store().account("13800000009").beans);
    }

    @Test
    public void myQuestionsRateTheAcceptedExpertAndAcceptAdvanceAsksAgainAndAccepts() {
        logIn("13800000001", "123456");
        MainActivity main = mineTab("13800000001");
        CenterMyAdviceListActivity list = follow(main, R.id.myadvice, CenterMyAdviceListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.cJGLVmyadvice);
        List<List<String>> shown = awaitRows(rows, 4);
        assertEquals("西瓜蔓枯病怎么治", shown.get(0).get(0));
        assertEquals("葡萄叶片有黄褐色斑点", shown.get(1).get(0));

        tapRow(rows, 1);
        CenterMyConsultActivity consult = open(list, CenterMyConsultActivity.class);
        ListView answers = (ListView) consult.findViewById(R.id.dLVallquizstate);
        assertEquals(Arrays.asList("张明", "农技推广员", "去评价"), awaitRows(answers, 1).get(0).subList(0, 3));
        assertEquals("葡萄叶面出现黄褐色多角形病斑，背面有霜状霉层。", text(consult, R.id.dTVquizcontent));
        tapRow(answers, 0);
        CenterExPertEvaluateActivity rate = open(consult, CenterExPertEvaluateActivity.class);
        tap(rate, R.id.dTVconfim);
        // Rating is refused until every choice group has a selection.
        assertEquals("请确认您的所有选项都已选择之后再提交，感谢您的配合与支持", ShadowToast.getTextOfLatestToast());
        // One choice from each of the four groups, then the submission goes through.
        for (int id : new int[]{R.id.dIVgrade4, R.id.dIVbest, R.id.dIVhappy, R.id.dIVyes}) tap(rate, id);
        tap(rate, R.id.dTVconfim);
        awaitFinish(rate);
        assertEquals("评价提交成功！", ShadowToast.getTextOfLatestToast());
        HomeExpertDetailActivity expert = Robolectric.buildActivity(HomeExpertDetailActivity.class,
                new Intent(app(), HomeExpertDetailActivity.class).putExtra("expertID", "e3")).setup().get();
        // After the rating, expert e3's detail shows the updated counts and attitude score.
        awaitText(expert, R.id.beanNum, "4");
        assertEquals("1", text(expert, R.id.ganxieNum));
        assertEquals("3.00", text(expert, R.id.taidu));

        // AcceptAdvanceActivity, which nothing starts: the open question q7 and its one answer.
        AskQuziBean.DataBean.QuesionBean q7 = new Gson().fromJson("{\"time\":\"2024-05-07 11:20\",\"content\":"
                + "\"西瓜茎蔓基部出现油渍状病斑，还流胶。\",\"pictures\":[],\"answer\":[{\"expertId\":\"e2\",\"expertName\":"
                + "\"李秀英\",\"expertPic\":\"/upload/expert/e2.png\",\"isAccept\":\"1\",\"title\":\"可用苯醚甲环唑喷雾\"}]}",
                AskQuziBean.DataBean.QuesionBean.class);
        AcceptAdvanceActivity advance = Robolectric.buildActivity(AcceptAdvanceActivity.class,
                new Intent(app(), AcceptAdvanceActivity.class).putExtra("quesion", q7).putExtra("answerBean",
                        q7.getAnswer().get(0)).putExtra("questionAnswerId", "q7").putExtra("expertId", "e2")).setup().get();
        tap(advance, R.id.dTVcontinueask);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(advance, R.id.sSearchTopETInput, "坐果期也能喷吗？");
        // The reply count is taken before the tap, so the wait ends on the new reply and `before`
        // is its index.
        final int before = store().replies.size();
        tap(advance, R.id.dTVcontinueask);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return store().replies.size() > before;
            }
        });
        assertEquals("坐果期也能喷吗？", store().replies.get(before).content);
        // Accepting from this screen marks e2 as q7's accepted expert and closes it.
        tap(advance, R.id.dTVisaccess);
        awaitFinish(advance);
        assertEquals("e2", question("q7").accepted);
    }

    @Test
    public void expertApplicationWithTwoUploadedPhotosIsPendingAndShownAfterwards() throws InterruptedException {
        logIn("13800000001", "123456");
        MainActivity main = mineTab("13800000001");
        // The controller is kept so the identity screen can be cycled later and reload the
        // application status.
        ActivityController<CenterIdentityActivity> identityScreen = Robolectric.buildActivity(CenterIdentityActivity.class,
                started(main, main.findViewById(R.id.identityshow), CenterIdentityActivity.class)).setup();
        CenterIdentityActivity identity = identityScreen.get();
        // Waits for the identity screen's loading dialog to close before its entries are tapped.
        awaitClosed(ShadowDialog.getLatestDialog());
        CenterExpertApplyActivity apply = follow(identity, R.id.cRLnongji, CenterExpertApplyActivity.class);
        tap(apply, R.id.buttonshow);
        // Submitting with no field of expertise chosen is rejected.
        assertEquals("请选择擅长领域！", ShadowToast.getTextOfLatestToast());

        type(apply, R.id.expertname, "赵四");
        type(apply, R.id.expertId, "371302199001011234");
        type(apply, R.id.experttitle, "农艺师");
        type(apply, R.id.expertwork, "6");
        type(apply, R.id.expertaddress, "临沭县城关镇");
        type(apply, R.id.perdesc, "从事果树栽培十年。");
        // The first province tap runs under `sendingTo(unreachableAddress())`; the test then waits
        // for the screen's dialog to close before tapping again.
        sendingTo(unreachableAddress(), () -> tap(apply, R.id.showsheng));
        awaitClosed(apply.dialog);
        // The province, city and county lists are picked in order; each list opens only after the
        // level above has been picked.
        pickAfter(apply, R.id.showsheng, 0);
        pickAfter(apply, R.id.showshi, 0);
        pickAfter(apply, R.id.showxian, 1);
        assertEquals(Arrays.asList("山东省", "临沂市", "临沭县"),
                Arrays.asList(text(apply, R.id.showsheng), text(apply, R.id.showshi), text(apply, R.id.showxian)));
        // Vegetables then fruit trees are tapped, yet the info screen lists them fruit trees
        // first.
        tap(apply, R.id.zwshucai);
        tap(apply, R.id.zwguoshu);
        pickPhoto(apply, R.id.danweizhengming, true);
        pickPhoto(apply, R.id.gerenzizhizhengshu, false);
        // The cancelled crop adds no upload, so the count stays at the one from the first photo.
        assertEquals(1, store().uploads.size());
        pickPhoto(apply, R.id.gerenzizhizhengshu, true);
        assertEquals(2, store().uploads.size());
        tap(apply, R.id.buttonshow);
        awaitFinish(apply);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The last application in the store is the one just sent, with status "0".
        Experts.Application sent = store().applications.get(store().applications.size() - 1);
        assertEquals(Arrays.asList("13800000001", "0", "赵四", "1079", "临沭县城关镇"),
                Arrays.asList(sent.mobile, sent.status, sent.userName, sent.county, sent.address));
        // The two upload keys, in the order they were stored, are the prove and aptitude URLs of
        // the application.
        assertEquals(new ArrayList<>(store().uploads.keySet()), Arrays.asList(sent.proveUrl, sent.aptitudeUrl));

        // Pause, stop, restart and resume make the identity screen reload. With an application on
        // file, the same entry now opens the info screen instead of the form.
        identityScreen.pause().stop().restart().resume();
        awaitClosed(ShadowDialog.getLatestDialog());
        CenterExpertInfoActivity info = follow(identity, R.id.cRLnongji, CenterExpertInfoActivity.class);
        awaitText(info, R.id.status, "未审核");
        assertEquals("赵四", text(info, R.id.expertname));
        assertEquals("果树,蔬菜", text(info, R.id.expergoods));
        assertEquals("6年工作经验", text(info, R.id.expertwork));
    }

    @Test
    public void expertWorkspaceAnswersAMessageAndRepliesInAConsultationTheAskerThenSees() {
        // The expert's own account; the beans from accepting in another test are not present
        // because the store is reset.
        logIn("13800000009", "123456");
        MainActivity main = mineTab("13800000009");
        CenterExpertSystemActivity system = follow(main, R.id.expertper, CenterExpertSystemActivity.class);
        awaitText(system, R.id.ganxieNum, "感谢：1");
        assertEquals(Arrays.asList("满意指数：3.50", "咨询定价：10.00金豆", "解答：3", "评价：2", "4.00星", "1", "1", "0"),
                Arrays.asList(text(system, R.id.manyiNum), text(system, R.id.dingjia), text(system, R.id.jieda),
                        text(system, R.id.pingjia), text(system, R.id.xingNum), text(system, R.id.xing15),
                        text(system, R.id.xing13), text(system, R.id.xing11)));

        CenterExpertMyMessageActivity messages = follow(system, R.id.mymessage, CenterExpertMyMessageActivity.class);
        ListView messageList = (ListView) messages.findViewById(R.id.cJGLVticket);
        List<List<String>> rows = awaitRows(messageList, 2);
        assertEquals("测试用户一", rows.get(0).get(0));
        // Row 1 is checked by membership, not by index, so its texts may come in any order.
        assertTrue(rows.get(1).containsAll(Arrays.asList("测试用户二", "果园里几棵苹果树树皮溃烂，该怎么治？")));
        tapRow(messageList, 1);
        CenterExpertMyMessageDetailActivity message = open(messages, CenterExpertMyMessageDetailActivity.class);
        awaitText(message, R.id.goldReward, "您的回答被采纳后会获得：5金豆");
        HomeAskDetailActivity answer = follow(message, R.id.needask, HomeAskDetailActivity.class);
        // In the expert's thread the send button reads 回答 rather than the asker's wording.
        assertEquals("回答", text(answer, R.id.zixun));
        ListView chat = (ListView) answer.findViewById(R.id.cJGLVnoEvaluvtion);
        awaitRows(chat, 1);
        type(answer, R.id.inputquestion, "刮除病斑后涂抹甲硫萘乙酸。");
        tap(answer, R.id.zixun);
        assertEquals("刮除病斑后涂抹甲硫萘乙酸。", awaitRows(chat, 2).get(1).get(0));

        CenterExpertMyzixunActivity consults = follow(system, R.id.myzixun, CenterExpertMyzixunActivity.class);
        ListView consultList = (ListView) consults.findViewById(R.id.cJGLVticket);
        rows = awaitRows(consultList, 4);
        assertTrue(rows.get(1).contains("果园里几棵苹果树树皮溃烂，该怎么治？"));
        tapRow(consultList, 2);
        CenterExpertMyzixunDetailActivity consult = open(consults, CenterExpertMyzixunDetailActivity.class);
        ListView thread = (ListView) consult.findViewById(R.id.cJGLVmyadvice);
        assertEquals("多为缺氮，可每亩追施尿素10公斤。", awaitRows(thread, 2).get(1).get(0));
        // An empty reply is rejected with a toast before the real reply is sent.
        tap(consult, R.id.zixun);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(consult, R.id.inputquestion, "转绿约需一周。");
        tap(consult, R.id.zixun);
        awaitRows(thread, 3);

        // Opening the message-ask screen must show no toast, so the count taken before has to be
        // unchanged after its dialog closes.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(CenterExpertMyMessageAskActivity.class, new Intent(app(),
                CenterExpertMyMessageAskActivity.class).putExtra("expertId", "e1").putExtra("questionAnswerId", "q1")).setup();
        awaitClosed(ShadowDialog.getLatestDialog());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Switches to the asker by storing a new session for the asker's number in the preferences
        // the app reads.
        PrefsHelper.setString(app(), "jsessionId", server.store().newSession("13800000001"));
        HomeAskDetailActivity asker = Robolectric.buildActivity(HomeAskDetailActivity.class,
                new Intent(app(), HomeAskDetailActivity.class).putExtra("questionId", "q1").putExtra("expert_id", "e1")
                        .putExtra("status", "1").putExtra("true", "1")).setup().get();
        // The expert's reply is the third row of q1's thread as the asker sees it.
        assertEquals("转绿约需一周。", awaitRows((ListView) asker.findViewById(R.id.cJGLVnoEvaluvtion), 3).get(2).get(0));
    }
}
