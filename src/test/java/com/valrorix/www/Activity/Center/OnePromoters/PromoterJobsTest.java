/*
 * Drives the promoter and county-station screens under Robolectric against server.store(),
 * checking what each screen shows and what the store holds after a submit. mine() logs an account
 * in by writing the log-in preferences with a session from the store, without using the log-in
 * screen, then waits on 我的 until the account's name and mobile show. Screens are chained with
 * open() and next(), which read the intent the previous screen started and build that class. Lists
 * are read as the non-empty texts of each row through row() and textsOf(), while pick(),
 * awaitNotice() and drag() act like a finger on the list dialog, the turning notice bar and the
 * month picker.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterArtitleDetailActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterChangeServiceActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterMemberDetailActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterMemberSystemActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterOnePromotersActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterOnePromotersDetailActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterOrderDetailActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterOrderSystemActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterServiceCenterActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterComSystemActivity;
import com.valrorix.www.Activity.Detail.CountryAccountActivity;
import com.valrorix.www.JobTest;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.Pager.PickerView;
import com.valrorix.www.nsyh001project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.data.PrefsHelper;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Promoter and county-station jobs (45-49), through their screens against the backend stand-in:
 * apply as promoter, the promoter centre, adding a member and its crops, the county station, and
 * the earnings and county accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoterJobsTest extends JobTest {

    /** Logs the account in as the log-in screen leaves it, opens 我的 and waits for its figures. */
    private MainActivity mine(String mobile) {
        // Writing isLogin, username and a fresh jsessionId from the store puts the app in the
        // logged-in state without the log-in screen. Calling mine again with another mobile
        // replaces all three, which is how a test switches account.
        PrefsHelper.setMark(app(), "isLogin", true);
        PrefsHelper.setString(app(), "username", mobile);
        PrefsHelper.setString(app(), "jsessionId", server.store().newSession(mobile));
        // A new MainActivity is built on each call, and only after the preferences are written.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nsTVMine).performClick();
        Store.Account a = server.store().account(mobile);
        // The name and mobile are joined by one space, as the header shows them. Waiting for them
        // makes sure the account data has loaded before any row is tapped.
        awaitTexts(main, a.name + " " + a.mobile);
        return main;
    }

    /** Taps a view and builds the screen it starts, checking its class. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        // The screen must be the very next one the tap starts, or next() fails its class check.
        tap(from, id);
        return next(from, screen);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Unlike the controller-returning helpers in the order tests, this returns the activity,
        // so these screens are never brought back through restart. getNextStartedActivity hands
        // each intent out only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for a list to hold n rows, and returns it. */
    private static ListView awaitRows(final Activity activity, int id, final int n) {
        // PullToRefreshListView wraps the real list, so its inner ListView is the one waited on.
        View view = activity.findViewById(id);
        final ListView list = view instanceof PullToRefreshListView
                ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter count includes header and footer views, so n counts data rows only.
                // With one header and no footer, n of 4 waits for a count of 5.
                return list.getAdapter() != null && list.getAdapter().getCount() == n + list.getHeaderViewsCount()
                        + list.getFooterViewsCount();
            }
        });
        return list;
    }

    /** The texts of row i of a list. */
    private static List<String> row(ListView list, int i) {
        List<String> out = new ArrayList<>();
        // The index is shifted past the header views so that i counts data rows, and getView
        // builds a fresh row with no convertView.
        View v = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
        v.measure(0, 0);
        textsOf(v, out);
        return out;
    }

    /**
     * Walks the view tree depth first, parent before children, keeping each non-empty TextView
     * text, so a row yields its texts in layout order, as in [夏玉米, 5亩]. Buttons and edit fields
     * count too, since they are TextViews.
     */
    private static void textsOf(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textsOf(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Picks an entry of the bottom list dialog (JGDialogList) once it shows. */
    private static void pick(final String entry) {
        // The list is kept in a one-element array because the anonymous Callable can only read
        // final locals.
        final ListView[] list = new ListView[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Only a showing dialog counts, so a dismissed dialog from an earlier pick does
                // not satisfy the wait. The list id comes from the com.dreamsxuan.www R class, not
                // the app's.
                list[0] = d == null || !d.isShowing() ? null
                        : (ListView) d.findViewById(com.dreamsxuan.www.R.id.blend_dialog_nextview);
                return list[0] != null && list[0].getAdapter() != null;
            }
        });
        // Entries must match the item's toString exactly. The click passes a null view with the
        // index as both position and id, and a missing entry fails with an AssertionError that
        // names it.
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            if (entry.equals(list[0].getAdapter().getItem(i).toString())) {
                list[0].performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + entry + " in the list");
    }

    /**
     * Waits for the notice list (a request of its own), then lets the notice bar turn (one notice
     * each 2 s) until it shows this title.
     */
    private static void awaitNotice(final Activity centre, String title) {
        // The first wait only needs some title to show. The loop then advances the main looper 2 s
        // at a time, at most 10 times or 20 s, and the final assert fails with the last title seen
        // if the wanted one never came.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !text(centre, R.id.artitleTitle).isEmpty();
            }
        });
        for (int i = 0; i < 10 && !title.equals(text(centre, R.id.artitleTitle)); i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        assertEquals(title, text(centre, R.id.artitleTitle));
    }

    @Test
    public void applyAsPromoterStoresItPendingAndEachStateOpensItsScreen() {
        MainActivity main = mine("13800000002");
        CenterApplyProActivity apply = open(main, R.id.cRLmyPromoters, CenterApplyProActivity.class);
        // The form starts filled with the account's mobile and nickname. On submit, the first
        // empty required field reported is the village name.
        assertEquals("13800000002", text(apply, R.id.cETapplyPhoneNumber));
        assertEquals("测试用户二", text(apply, R.id.cETapplyNickName));
        tap(apply, R.id.cTVsubmitpro);
        awaitToast("请输入村名！");

        type(apply, R.id.cETapplyCountryName, "大兴村");
        type(apply, R.id.cETapplyAdvantage, "种植大户多");
        type(apply, R.id.cETapplyAddress, "大兴村4组");
        type(apply, R.id.cETapplyContactNumber, "6222000000000002");
        type(apply, R.id.cETapplyBankname, "农业银行临沭支行");
        type(apply, R.id.cETidcard, "371329199001010002");
        // The first province tap is made inside sendingTo(unreachableAddress(), ...). apply.dialog
        // must be closed afterwards, before the province list is opened again to pick from.
        sendingTo(unreachableAddress(), () -> tap(apply, R.id.showsheng));
        awaitClosed(apply.dialog);
        // Province, city and county are picked in that order, and the county field then shows the
        // last pick.
        tap(apply, R.id.showsheng);
        pick("山东省");
        tap(apply, R.id.showshi);
        pick("临沂市");
        tap(apply, R.id.showxian);
        pick("临沭县");
        assertEquals("临沭县", text(apply, R.id.showxian));
        Activity agreement = open(apply, R.id.cTVreadAgree, CenterOneReadAgreeActivity.class);
        // The agreement page's address is built from the server base URL.
        assertEquals(server.baseUrl() + "agreement/promoter-agreement",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.news)).getLastLoadedUrl());
        tap(apply, R.id.cTVsubmitpro);
        awaitToast("提交成功！");
        assertTrue(apply.isFinishing());
        // The store now has the applicant at promStatus 0, with a promoter id other than 0
        // assigned.
        Store.Account applicant = server.store().account("13800000002");
        assertEquals(0, applicant.promStatus);
        assertNotEquals(0, applicant.promoterId);

        // Each promotion state opens its own screen from the same 我的 row. The account that just
        // applied gets the waiting screen, and another account gets the failure screen with its
        // reason and details.
        open(mine("13800000002"), R.id.cRLmyPromoters, CenterProStateWaitActivity.class);

        CenterProStateFailActivity fail = open(mine("13500000004"), R.id.cRLmyPromoters, CenterProStateFailActivity.class);
        awaitTexts(fail, "拒绝理由：身份证号与姓名不符 如有疑问请联系客服：400-000-0000", "村站名称：后营村",
                "银行卡号：6222000000000004", "所在地址：山东省临沂市兰山区 后营村1组");

        // The success screen is built with no intent, and its button leads on to the promoter
        // centre.
        CenterProSuccessActivity submitted = Robolectric.setupActivity(CenterProSuccessActivity.class);
        open(submitted, R.id.cTVgotoProCenter, CenterMyOnePromotersActivity.class);
    }

    @Test
    public void promoterCentreShowsItsFiguresNoticesQrCodeOrdersAndHelpsOrder() {
        MainActivity main = mine("13500000001");
        CenterMyOnePromotersActivity centre = open(main, R.id.cRLmyPromoters, CenterMyOnePromotersActivity.class);
        // The header shows name and mobile joined by a space, then the promoted count and an
        // amount.
        awaitTexts(centre, "王推广 13500000001", "推广3人", "￥25.95");
        awaitNotice(centre, "春耕农资备货通知");
        // cLLTextChange is the notice bar. Tapping it while it shows a title opens that notice's
        // detail.
        CenterArtitleDetailActivity notice = open(centre, R.id.cLLTextChange, CenterArtitleDetailActivity.class);
        awaitTexts(notice, "春耕农资备货通知", "公告内容：各推广员请提前统计会员春耕所需化肥、种子。", "公告时间：2016-02-20");

        final CenterMyerCodeActivity code = open(centre, R.id.cRLmyerCode, CenterMyerCodeActivity.class);
        // The test waits for qrCodeDialog to stop showing, and only then does qrCodeImage need a
        // drawable.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !code.qrCodeDialog.isShowing();
            }
        });
        assertNotNull(code.qrCodeImage.getDrawable());

        CenterOrderOneActivity orders = open(centre, R.id.cRLOneorderSystem, CenterOrderOneActivity.class);
        // Each tab label holds its name and count on two lines, joined with a newline.
        awaitTexts(orders, "全部\n4", "待发货\n1", "已发货\n1");
        ListView list = awaitRows(orders, R.id.cPTLOneLV, 4);
        assertTrue(row(list, 0).contains("20160408104"));
        // cTVOneforbeen narrows the list to the one order in the 待发货 tab.
        tap(orders, R.id.cTVOneforbeen);
        list = awaitRows(orders, R.id.cPTLOneLV, 1);
        assertTrue(row(list, 0).containsAll(Arrays.asList("20160305101", "待发货", "张三")));

        // Help-ordering starts MainActivity and sets the isHelpOrder preference mark.
        tap(centre, R.id.cRLchelpOrder);
        assertEquals(MainActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefsHelper.getMark(app(), "isHelpOrder"));

        // getData is called again with requests sent to an unreachable address, and the centre's
        // dialog must end up closed.
        sendingTo(unreachableAddress(), centre::getData);
        awaitClosed(centre.dialog);
    }

    @Test
    public void promoterAddsAMemberWithItsSmsCodeThenAddsAndDeletesItsCrops() {
        CenterMyOnePromotersActivity centre = open(mine("13500000005"), R.id.cRLmyPromoters,
                CenterMyOnePromotersActivity.class);
        CenterProAddMemberActivity add = open(centre, R.id.cRLcaddMember, CenterProAddMemberActivity.class);
        type(add, R.id.inputtel, "13400000009");
        // awaitCode then reads back the code the store recorded for the typed mobile.
        tap(add, R.id.getCode);
        final String code = awaitCode("13400000009");
        type(add, R.id.inputname, "孙七");
        type(add, R.id.inputaddress, "大兴村9组");
        // The wrong code is chosen so it can never equal the real one: 111111 when the issued code
        // is 000000, and 000000 otherwise.
        type(add, R.id.inputCode, code.equals("000000") ? "111111" : "000000");
        tap(add, R.id.cTVsubmit);
        awaitToast("验证码错误");
        // A refused code must not create the account.
        assertNull(server.store().account("13400000009"));

        type(add, R.id.inputCode, code);
        tap(add, R.id.cTVsubmit);
        final CenterProAddMemberActivity adding = add;
        await(new Callable<Boolean>() {
            public Boolean call() {
                return adding.isFinishing();
            }
        });
        // Once the screen finishes, the new member's promoter field reads 2005.
        assertEquals(2005, server.store().account("13400000009").promoter);
        CenterProAddSuccessActivity added = next(add, CenterProAddSuccessActivity.class);
        CenterProAddMemberInforActivity infor = open(added, R.id.cTVaddInformation, CenterProAddMemberInforActivity.class);
        // Adding with no crop picked is refused first.
        tap(infor, R.id.cTVaddmu);
        awaitToast("请选择作物！");
        // As in the apply test, the first category tap goes to an unreachable address and
        // infor.dialog must close before the real picks.
        sendingTo(unreachableAddress(), () -> tap(infor, R.id.dETprovince));
        awaitClosed(infor.dialog);
        addCrop(infor, "粮食作物", "小麦", "冬小麦", "12");
        addCrop(infor, "粮食作物", "玉米", "夏玉米", "5");
        // Each added crop is a row of two texts: the crop name, and the area with 亩 appended to
        // the typed number.
        ListView crops = awaitRows(infor, R.id.cJGLVplantList, 2);
        assertEquals(Arrays.asList("冬小麦", "12亩"), row(crops, 0));
        assertEquals(Arrays.asList("夏玉米", "5亩"), row(crops, 1));

        // Clicking a crop row asks to delete it. The positive button confirms, and the list
        // reloads with only the other crop.
        crops.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("删除成功！");
        crops = awaitRows(infor, R.id.cJGLVplantList, 1);
        assertEquals(Arrays.asList("夏玉米", "5亩"), row(crops, 0));
    }

    @Test
    public void countyStationShowsItsPromotersMembersOrdersAndChangesStation() {
        CenterServiceCenterActivity station = open(mine("13600000001"), R.id.cRLmyCountryService,
                CenterServiceCenterActivity.class);
        // The station header shows name with mobile, the promoter count and two amounts.
        awaitTexts(station, "临沭县服务站 13600000001", "推广2人", "￥13.28", "￥2.18");
        awaitNotice(station, "县站四月配送安排");
        // Reloading with requests sent to an unreachable address must leave the latest dialog
        // closed.
        sendingTo(unreachableAddress(), station::getData);
        awaitClosed(ShadowDialog.getLatestDialog());

        CenterOnePromotersActivity promoters = open(station, R.id.cRLworkSystem, CenterOnePromotersActivity.class);
        awaitTexts(promoters, "总推广：2人");
        ListView list = awaitRows(promoters, R.id.cJGLVmemberlist, 2);
        // Searching for 李 narrows the two promoters to one, whose row then opens its detail.
        type(promoters, R.id.inputSearch, "李");
        tap(promoters, R.id.searchClick);
        list = awaitRows(promoters, R.id.cJGLVmemberlist, 1);
        list.performItemClick(null, 0, 0);
        CenterOnePromotersDetailActivity promoter = next(promoters, CenterOnePromotersDetailActivity.class);
        awaitTexts(promoter, "2016-01-20", "2002", "石门村", "李推广", "13500000002", "1", "145.00");

        CenterMemberSystemActivity members = open(station, R.id.cRLmemberSystem, CenterMemberSystemActivity.class);
        list = awaitRows(members, R.id.cJGLVmemberlist, 4);
        // Row 3 reads name, mobile, and the address as region followed by village.
        assertEquals(Arrays.asList("钱六", "13400000004", "山东省临沂市临沭县 石门村1组"), row(list, 3));
        // The member detail screen is built directly, with the member's mobile as its userId
        // extra.
        awaitTexts(Robolectric.buildActivity(CenterMemberDetailActivity.class,
                new Intent().putExtra("userId", "13400000004")).setup().get(), "1号推广员");

        CenterOrderSystemActivity orders = open(station, R.id.cRLorderSystem, CenterOrderSystemActivity.class);
        awaitTexts(orders, "全部\n5", "待发货\n2", "已发货\n1");
        awaitRows(orders, R.id.cJGLVOrderList, 5);
        // The 待发货 tab narrows five orders to two, and row 0 is a paid order.
        tap(orders, R.id.cTVforbeen);
        list = awaitRows(orders, R.id.cJGLVOrderList, 2);
        assertTrue(row(list, 0).containsAll(Arrays.asList("20160320105", "付款成功", "钱六")));
        list.performItemClick(null, 0, 0);
        CenterOrderDetailActivity detail = next(orders, CenterOrderDetailActivity.class);
        awaitTexts(detail, "20160320105", "付款成功", "收货人：钱六 13400000004", "145.00");
        // The detail's button changes order d5 in the store. The loop returns false while d5 is
        // absent, so the wait continues until the order exists with status 4.
        tap(detail, R.id.buttonshow);
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (Store.Order o : server.store().orders) {
                    if (o.id.equals("d5")) {
                        return o.status.equals("4");
                    }
                }
                return false;
            }
        });

        // 更换县站 is a nav-bar button without an id, so it is tapped by its text. Picking the second
        // station sets countryId to 3002, and the station screen reloads for it.
        tapText(station, "更换县站");
        pick("兰山区服务站");
        assertEquals(3002, PrefsHelper.getInt(app(), "countryId"));
        awaitTexts(station, "兰山区服务站 13600000002", "推广1人");

        // The station chooser lists both stations, each row a single text.
        CenterChangeServiceActivity chooser = Robolectric.setupActivity(CenterChangeServiceActivity.class);
        list = awaitRows(chooser, R.id.cJGLVchangeCountry, 2);
        assertEquals(Arrays.asList("临沭县服务站"), row(list, 0));
        assertEquals(Arrays.asList("兰山区服务站"), row(list, 1));
    }

    @Test
    public void earningsListCommissionsByTabAndCountyAccountsByThePickedMonth() {
        CenterMyOnePromotersActivity centre = open(mine("13500000001"), R.id.cRLmyPromoters,
                CenterMyOnePromotersActivity.class);
        CenterComSystemActivity earnings = open(centre, R.id.cRLccomSystem, CenterComSystemActivity.class);
        // The earnings screen shows a total and three rows. Each row's texts run number, state,
        // date and two amounts.
        awaitTexts(earnings, "￥20.50");
        ListView list = awaitRows(earnings, R.id.cJGLVcomlist, 3);
        assertEquals(Arrays.asList("20160402103", "已结算", "2016-04-02", "109.00", "5.45"), row(list, 0));
        // cTVforbeen switches to a tab holding two rows, the first marked 待结算.
        tap(earnings, R.id.cTVforbeen);
        list = awaitRows(earnings, R.id.cJGLVcomlist, 2);
        assertEquals(Arrays.asList("20160312102", "待结算", "2016-03-12", "120.00", "6.00"), row(list, 0));

        CenterServiceCenterActivity station = open(mine("13600000001"), R.id.cRLmyCountryService,
                CenterServiceCenterActivity.class);
        CountryAccountActivity accounts = open(station, R.id.dRVcountryaccount, CountryAccountActivity.class);
        // The accounts screen shows ￥0.00 before a month is picked.
        awaitTexts(accounts, "￥0.00");
        tap(accounts, R.id.dLLordertime);
        // The picker is a popup window, found as the latest popup the application's shadow knows
        // of.
        View popup = shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView();
        // The year is left where it is, since a drag of 0 entries is only a press and release, and
        // the month is moved 4 entries. After confirming, the screen shows 2016年03月 and that
        // month's total.
        drag((PickerView) popup.findViewById(R.id.dPVyear), 0);
        drag((PickerView) popup.findViewById(R.id.dPVmonth), 4);
        popup.findViewById(R.id.dTVconfim).performClick();
        awaitTexts(accounts, "2016年03月", "￥11.10");
        list = awaitRows(accounts, R.id.dLVdetailorder, 3);
        assertTrue(row(list, 0).containsAll(Arrays.asList("20160320105", "待结算", "145.00", "2.90")));
    }

    /** Drags a picker down by this many entries and lets it settle, as a finger would. */
    private static void drag(PickerView picker, int entries) {
        // All events share one timestamp t, taken from uptimeMillis.
        long t = android.os.SystemClock.uptimeMillis();
        // One entry is taken as a fifth of the picker's height plus one pixel, with the height
        // counted as at least 1. A 250 px picker gives 51 px per entry, and an unmeasured one
        // gives 1.2 px.
        float entry = Math.max(picker.getHeight(), 1) / 5f + 1;
        // The finger goes down at y 0, moves one entry further down per step, and lifts at the
        // last position, so the picker sees a steady drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 1; i <= entries; i++) {
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, i * entry, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, entries * entry, 0));
        // Waits 300 ms of wall-clock time, measured with System.currentTimeMillis, for the picker
        // to settle after release.
        final long end = System.currentTimeMillis() + 300;
        await(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    /** Taps the view that shows this text (e.g. a nav-bar button). */
    private static void tapText(Activity activity, String text) {
        // Clicks the first view whose text matches, and get(0) throws IndexOutOfBoundsException
        // when nothing matches. The looper is idled so the click's posted work runs.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Picks through three cascading lists (first category, second category, then the crop), types
     * the area and adds it. Waiting for the success toast makes each call finish before the next
     * one starts.
     */
    private static void addCrop(Activity infor, String first, String second, String crop, String area) {
        tap(infor, R.id.dETprovince);
        pick(first);
        tap(infor, R.id.dETshiji);
        pick(second);
        tap(infor, R.id.dETcountry);
        pick(crop);
        type(infor, R.id.cETmuNum, area);
        tap(infor, R.id.cTVaddmu);
        awaitToast("添加成功！");
    }

    /** Waits for the SMS code the stand-in issued to this mobile. */
    private static String awaitCode(final String mobile) {
        // Polls the store until it holds a code for this mobile, then reads it again to return it.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return server.store().lastCode(mobile) != null;
            }
        });
        return server.store().lastCode(mobile);
    }
}
