/*
 * Robolectric tests that drive account screens by tapping views, typing text and sending
 * broadcasts. Each test then checks both the UI (dialogs, toasts, started intents, list rows) and
 * the server-side Store reached through server.store(). Helpers prepare the state: logIn writes a
 * session into preferences, mine opens the main screen's mine tab, and next builds the activity
 * the last tap started. awaitAlert and settle wait for asynchronous replies. Tests that change the
 * shared appVersion or activityOff config set it back to 1.0.9.0707_release and 1 before they end.
 */
package com.valrorix.www.Activity.Center;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrorix.www.Activity.Center.Message.CenterMessageActivity;
import com.valrorix.www.Activity.Center.Message.CenterMessageTextActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterArtitleDetailActivity;
import com.valrorix.www.Activity.Detail.CrowdfundingActivity;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Activity.Detail.DirectMailActivity;
import com.valrorix.www.Activity.Detail.Erweima.TestErWeiMaActivity;
import com.valrorix.www.Activity.Detail.PickYearMonthActivity;
import com.valrorix.www.Activity.Detail.WarmPromptActivity;
import com.valrorix.www.Activity.Detail.WeiXinAccreditActivity;
import com.valrorix.www.Activity.Home.HomeURLActivity;
import com.valrorix.www.Activity.Home.HomeVerifyActivity;
import com.valrorix.www.Activity.TextActivity;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Detail.GetHongBaoSusessActivity;
import com.valrorix.www.JobTest;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.OtherSDk.JPush.JPushTestActivity;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import app.data.PrefsHelper;
import cn.jpush.android.api.JPushInterface;
import server.AccountJobs;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs through their screens against the backend stand-in: update and cart badge, change
 * password, messages and push, settings and log-out, feedback, invite, referrer, WeChat red packet,
 * captcha money and the screens nothing starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTest {

    /** A session for the account, stored as the log-in screen stores it. */
    private static void logIn(String mobile) {
        // The session id is issued by the store for this mobile, so server calls that send the
        // stored jsessionId act as that account.
        PrefsHelper.setString(app(), "jsessionId", server.store().newSession(mobile));
        PrefsHelper.setString(app(), "username", mobile);
        PrefsHelper.setMark(app(), "isLogin", true);
    }

    /** The main screen on its mine tab, once the personal data is in. */
    private static MainActivity mine() {
        // setupActivity runs the main screen through create, start and resume, so its startup
        // requests are already on their way before the mine tab is tapped.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.nsTVMine);
        // Waits for the isGetData mark, so later taps on the mine tab meet loaded personal data
        // instead of a half-filled screen.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return PrefsHelper.getMark(app(), "isGetData");
            }
        });
        return main;
    }

    /** The screen the last tap started, built with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once; the assertions fail if nothing was started or another class was.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes its extras along, such as an order id or a
        // message id.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the newest alert dialog recorded since the last ShadowAlertDialog reset; an older
     * dialog would satisfy the wait at once, which is why the update test resets before its second
     * check.
     */
    private static AlertDialog awaitAlert() {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Lets requests in flight come back. */
    private static void settle() {
        // Twenty rounds of idling the main looper with a 50 ms sleep give background requests
        // about a second to post their results. Tests use it before asserting that nothing more
        // arrives.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The list's rows without its load-more footer. */
    private static int rows(ListView list) {
        // For example, 11 adapter items with one footer count as 10 rows.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static boolean shows(Activity activity, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void updateIsDownloadedAndInstalledCartBadgeFollowsTheCartRedPacketScreenOpensOnce() throws Exception {
        Store s = server.store();
        // A version newer than the app's own makes the main screen offer an update. activityOff at
        // 0, together with the two first-run marks below, lets the main screen also open the
        // WeChat red-packet screen.
        s.config.put("appVersion", "1.1.0.0801_release");
        s.config.put("activityOff", "0");
        PrefsHelper.setMark(app(), "isdoitonlyone", true);
        // Both first-run marks start set; the first main screen is expected to spend doitonlyone,
        // which is checked right after the dialog appears.
        PrefsHelper.setMark(app(), "doitonlyone", true);
        logIn("13800000001");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = awaitAlert();
        assertEquals("1. 新增套餐专区\n2. 修复已知问题", shadowOf(dialog).getMessage().toString());
        assertEquals(WeiXinAccreditActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PrefsHelper.getMark(app(), "doitonlyone"));

        // Confirming starts the download; the install intent only arrives after the background
        // save finishes and posts back, so it is polled rather than read once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final Activity from = main;
        final Intent[] install = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                install[0] = shadowOf(from).getNextStartedActivity();
                return install[0] != null;
            }
        });
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The path is the one ApkDownloader writes to: the external Downloads folder plus the
        // app_name string and ".apk".
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                main.getString(com.dreamsxuan.www.R.string.app_name) + ".apk");
        // The package served for the new version contains a version.txt naming that version, so
        // reading it proves the saved file is the server's package and is a readable archive.
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("1.1.0.0801_release", new java.util.Scanner(zip.getInputStream(zip.getEntry("version.txt")), "UTF-8")
                    .nextLine());
        }

        // 2 + 4 goods, a package of two entries, 1 goods
        awaitText(main, R.id.nsTVShopHave, "9");
        // Counts on the com.nongshang broadcast replace the cart badge: 120 is too large to show
        // and becomes "...", and 0 hides the badge.
        app().sendBroadcast(new Intent("com.nongshang").putExtra("count", "120"));
        awaitText(main, R.id.nsTVShopHave, "...");
        app().sendBroadcast(new Intent("com.nongshang").putExtra("count", "0"));
        // Broadcast receivers run on the main looper, so idling it delivers the zero count before
        // visibility is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(shows(main, R.id.nsTVShopHave));

        // the first-run flags are spent: the next check shows the dialog but no red-packet screen
        ShadowAlertDialog.reset();
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        awaitAlert();
        assertNull(shadowOf(again).getNextStartedActivity());
        // Puts the shared config back so later tests see the default version and the activity
        // switched off.
        s.config.put("appVersion", "1.0.9.0707_release");
        s.config.put("activityOff", "1");
    }

    @Test
    public void changePasswordRefusesAWrongOldOneThenTheNewOneLogsIn() {
        logIn("13600000021");
        MainActivity main = mine();
        // The account row on the mine tab opens the password screen.
        tap(main, R.id.cRLmyAccout);
        CenterLoadPassActivity pass = next(main, CenterLoadPassActivity.class);
        type(pass, R.id.cEToldPassWord, "000000");
        type(pass, R.id.cETnewPassWord, "abc12345");
        type(pass, R.id.cETnewSurePassWord, "abc12345");
        tap(pass, R.id.cTVsureChangeShow);
        // The store account starts with password 123456, so 000000 is refused by the server and
        // the stored password is left alone.
        awaitToast("原密码错误");
        assertEquals("123456", server.store().account("13600000021").password);

        // Only the old-password field is retyped; both new-password fields still hold abc12345.
        type(pass, R.id.cEToldPassWord, "123456");
        tap(pass, R.id.cTVsureChangeShow);
        awaitToast("密码修改成功！");
        // A successful change returns to MainActivity with jumptowhere "4" and clears isLogin, so
        // the user must log in again.
        Intent back = shadowOf(pass).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("4", back.getStringExtra("jumptowhere"));
        assertFalse(PrefsHelper.getMark(app(), "isLogin"));

        // A fresh log-in screen shows that the old password 123456 is now refused and abc12345
        // works; success is seen as isLogin turning true again.
        Activity login = Robolectric.setupActivity(CenterLoginActivity.class);
        type(login, R.id.cETloginName, "13600000021");
        type(login, R.id.cETloginPass, "123456");
        tap(login, R.id.cTVloginSoon);
        awaitToast("账号或密码错误");
        type(login, R.id.cETloginPass, "abc12345");
        tap(login, R.id.cTVloginSoon);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return PrefsHelper.getMark(app(), "isLogin");
            }
        });
    }

    /**
     * Imitates the user opening a JPush notification whose extra JSON carries a type and a param,
     * for example {"type":"3","param":"101"}, and returns the activity the app started from the
     * application context.
     */
    private static Intent push(String type, String param) {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"param\":\"" + param + "\"}");
        app().sendBroadcast(push);
        // The receiver runs on the main looper, so idling it is what starts the target screen.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messagesPageAndMarkReadHomeDotGoesPushOpensTheScreenOfItsType() {
        logIn("13600000022");
        // Built through a controller so the same home screen can be paused and resumed later to
        // make it recheck unread messages.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = home.get();
        // The remind dot appears once the home screen's unread check finds unread messages for
        // this account.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shows(main, R.id.hToolBarIVRemind);
            }
        });
        tap(main, R.id.hToolBarTVNews);
        final CenterMessageActivity messages = next(main, CenterMessageActivity.class);
        final ListView list = (ListView) messages.findViewById(R.id.cJGLVmessageList);
        // The first page holds 10 messages; each onLoad asks for the next page.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && rows(list) == 10;
            }
        });
        // The second page adds the remaining 2 messages, making 12; the load after that must add
        // nothing.
        messages.onLoad();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return rows(list) == 12;
            }
        });
        messages.onLoad();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // settle gives a stray third page time to arrive before the count is checked again.
        settle();
        assertEquals(12, rows(list));

        // newest first: am12, am11 ... am03 at row 9; the three unread ones
        for (int row : new int[]{0, 1, 9}) {
            // Opening a message marks it read on the server; the detail screen's title must match
            // the messageTitle of the clicked row.
            list.performItemClick(null, row, row);
            CenterMessageTextActivity text = next(messages, CenterMessageTextActivity.class);
            String title = (String) ((java.util.Map) list.getAdapter().getItem(row)).get("messageTitle");
            awaitText(text, R.id.messageTitle, title);
        }
        // The three rows opened were the account's only unread messages, so none is left unread in
        // the store.
        assertEquals(0, server.store().messages.stream().filter(m -> m.mobile.equals("13600000022") && !m.read).count());
        // Pausing and resuming reruns the unread check; with nothing unread, the dot becomes
        // INVISIBLE rather than GONE.
        home.pause().resume();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.hToolBarIVRemind).getVisibility() == View.INVISIBLE;
            }
        });

        // The registration broadcast's id is stored under registrationId in preferences.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).addCategory(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-0022"));
        ShadowLooper.idleMainLooper();
        assertEquals("reg-0022", PrefsHelper.getString(app(), "registrationId"));
        // Push types map to screens: 1 is a message text, 2 an article, 3 a goods evaluation with
        // GOODSID, 4 an in-app web page and 5 an order detail with ORDERID.
        Intent opened = push("1", "am05");
        assertEquals(CenterMessageTextActivity.class.getName(), opened.getComponent().getClassName());
        awaitText(Robolectric.buildActivity(CenterMessageTextActivity.class, opened).setup().get(),
                R.id.messageTitle, "订单已签收");
        assertEquals(CenterArtitleDetailActivity.class.getName(), push("2", "a1").getComponent().getClassName());
        assertEquals("101", push("3", "101").getStringExtra("GOODSID"));
        // The same push is sent again because the previous call already consumed its started
        // intent.
        assertEquals(DetailGoodsEvaluateActivity.class.getName(), push("3", "101").getComponent().getClassName());
        assertEquals(HomeURLActivity.class.getName(), push("4", "/html/spring.html").getComponent().getClassName());
        Intent order = push("5", "20240301001");
        assertEquals(CenterMyOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("20240301001", order.getStringExtra("ORDERID"));
    }

    @Test
    public void settingsClearTheCacheAboutChecksTheVersionLogOutSendsTheMineTabToLogIn() throws Exception {
        logIn("13800000002");
        MainActivity main = mine();
        // A 3072-byte file in the cache directory makes the settings screen report a size in
        // kilobytes.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "img.cache"))) {
            out.write(new byte[3072]);
        }
        tap(main, R.id.cIVsetting);
        CenterSettingActivity setting = next(main, CenterSettingActivity.class);
        TextView cache = (TextView) setting.findViewById(R.id.showCache);
        assertTrue(cache.getText().toString(), cache.getText().toString().endsWith("KB"));
        // Tapping the size clears the cache: the file is deleted and the label reads 0B.
        tap(setting, R.id.showCache);
        assertEquals("0B", cache.getText().toString());
        assertFalse(new File(main.getCacheDir(), "img.cache").exists());

        tap(setting, R.id.cRLabout);
        final CenterAboutActivity about = next(setting, CenterAboutActivity.class);
        // The about screen shows the app's own version, V1.0.9, and loads a QR image in the
        // background, hence the wait for the drawable.
        awaitText(about, R.id.cTVshowVersionA, "当前版本号：V1.0.9");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return about.qrCodeView.getDrawable() != null;
            }
        });
        // The store's version is the app's own here, so the check reports that no update is
        // needed.
        tap(about, R.id.cRLcheckUpdata);
        awaitToast("当前已是最新版本，无需更新!");
        // a newer version: the update dialog's buttons read 确定 / 取消, and 确定 downloads and installs
        server.store().config.put("appVersion", "1.1.0.0801_release");
        tap(about, R.id.cRLcheckUpdata);
        AlertDialog update = awaitAlert();
        assertEquals("确定", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", update.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the dialog needed the newer version; the shared config is set back before waiting
        // for the install intent.
        server.store().config.put("appVersion", "1.0.9.0707_release");
        await(new Callable<Boolean>() {
            public Boolean call() {
                Intent install = shadowOf(about).getNextStartedActivity();
                return install != null && "application/vnd.android.package-archive".equals(install.getType());
            }
        });

        // Log-out asks for confirmation. Confirming clears isLogin and restarts MainActivity,
        // whose mine tab then sends the user to CenterLoginActivity.
        tap(setting, R.id.cTVshowLoginOut);
        awaitAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PrefsHelper.getMark(app(), "isLogin"));
        MainActivity loggedOut = next(setting, MainActivity.class);
        tap(loggedOut, R.id.nsTVMine);
        assertEquals(CenterLoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackRefusesEmptyTextAndStoresTheTextWithTheChosenType() {
        logIn("13800000002");
        MainActivity main = mine();
        tap(main, R.id.cIVsetting);
        CenterSettingActivity setting = next(main, CenterSettingActivity.class);
        tap(setting, R.id.cRLabout);
        CenterAboutActivity about = next(setting, CenterAboutActivity.class);
        // The about screen's feedback row and the settings screen's advice row both open
        // CenterAdviceActivity; the first is only checked, and the second is used.
        tap(about, R.id.cRVfeedback);
        assertEquals(CenterAdviceActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        tap(setting, R.id.cRLSetAdvice);
        CenterAdviceActivity advice = next(setting, CenterAdviceActivity.class);
        // Submitting with empty text is refused on the screen, before any request.
        tap(advice, R.id.cIVAdvicePut);
        awaitToast("不可输入为空~");

        // The type row opens an AdviceTypeDialog listing four types.
        tap(advice, R.id.cRVAdviceType);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof com.valrorix.www.Widget.AdviceTypeDialog;
            }
        });
        Dialog types = ShadowDialog.getLatestDialog();
        ListView list = (ListView) types.findViewById(R.id.cLVAdviceType);
        assertEquals(4, list.getAdapter().getCount());
        ShadowLooper.idleMainLooper();
        // The dialog's list is not laid out by itself here; measuring and laying it out creates
        // the child views, so getChildAt(2) has a view to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.performItemClick(list.getChildAt(2), 2, 2);
        types.findViewById(R.id.cTVAdviceTypeSure).performClick();
        // Row 2 is 物流配送, and the sure button copies the chosen type into the type label.
        assertEquals("物流配送", advice.typeTextView.getText().toString());

        type(advice, R.id.cIVAdviceWord, "化肥到货晚了两天，希望加快配送");
        tap(advice, R.id.cIVAdvicePut);
        awaitToast("提交成功~");
        // The store keeps the mobile, the chosen type and the text; after success, the text field
        // is emptied.
        AccountJobs.Opinion o = server.store().accountJobs.opinions.get(0);
        assertEquals("13800000002 物流配送 化肥到货晚了两天，希望加快配送", o.mobile + " " + o.type + " " + o.content);
        assertEquals("", advice.getAdviceWordView().getText().toString());
    }

    @Test
    public void inviteShowsTheAccountsLinkAndShareAnswersCancelled() {
        logIn("13800000002");
        MainActivity main = mine();
        tap(main, R.id.cRLmyInvent);
        CenterMyInviteActivity invite = next(main, CenterMyInviteActivity.class);
        // The invite link carries the account's mobile as inviter, and the share text starts with
        // the account's name.
        awaitText(invite, R.id.cTVinviteurl, "/html/register-share.html?inviter=13800000002");
        assertTrue(PrefsHelper.getString(app(), "shareContent").startsWith("测试用户二邀请您注册农资商城"));
        // Both share attempts report cancellation as a toast naming the platform, which appears
        // without waiting.
        tap(invite, R.id.cRVinviteweichat);
        assertEquals("WEIXIN 分享取消了", ShadowToast.getTextOfLatestToast());
        tap(invite, R.id.cRVinvitesina);
        assertEquals("SINA 分享取消了", ShadowToast.getTextOfLatestToast());

        // An nsyh link with type=6, opened in CenterWebviewActivity, forwards to the invite
        // screen.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("nsyh://com.nsyh.app?type=6"))
                .setClass(app(), CenterWebviewActivity.class);
        next(Robolectric.buildActivity(CenterWebviewActivity.class, link).setup().get(), CenterMyInviteActivity.class);
    }

    @Test
    public void bindReferrerRefusesABadOrUnknownMobileAndBindsAPromoter() {
        logIn("13600000024");
        MainActivity main = mine();
        tap(main, R.id.cRLset);
        CenterDownPeopleActivity bind = next(main, CenterDownPeopleActivity.class);
        // 12345 fails the mobile format check on the screen, so the toast appears at once without
        // a request.
        type(bind, R.id.cETinputreferees, "12345");
        tap(bind, R.id.cTVsure);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // 13800000001 exists but is not a promoter, so the server refuses and the account's
        // referrer stays null.
        type(bind, R.id.cETinputreferees, "13800000001");
        tap(bind, R.id.cTVsure);
        awaitToast("推荐人不是推广员：13800000001");
        assertNull(server.store().account("13600000024").referrer);
        // 13600000030 is a promoter; binding stores it as the referrer and closes the screen.
        type(bind, R.id.cETinputreferees, "13600000030");
        tap(bind, R.id.cTVsure);
        awaitToast("绑定成功！");
        assertTrue(bind.isFinishing());
        assertEquals("13600000030", server.store().account("13600000024").referrer);
    }

    @Test
    public void weChatSignInCancelsUnlessSetThenBindsAndSendsOneRedPacket() throws Exception {
        logIn("13600000023");
        // With no OAuth open id set on UMShareAPI, the sign-in is cancelled. The private
        // checkBindState field is read by reflection to know when the screen's check has ended.
        final WeiXinAccreditActivity cancelled = Robolectric.setupActivity(WeiXinAccreditActivity.class);
        final java.lang.reflect.Field checking = WeiXinAccreditActivity.class.getDeclaredField("checkBindState");
        checking.setAccessible(true);
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !checking.getBoolean(cancelled);
            }
        });
        assertNull(server.store().account("13600000023").wechatOpenId);

        // Setting an open id makes the next OAuth succeed; the finally block clears it so other
        // tests see a cancelled sign-in again.
        UMShareAPI.setOauthOpenId("oWx0023");
        try {
            WeiXinAccreditActivity bind = Robolectric.setupActivity(WeiXinAccreditActivity.class);
            final Intent[] started = new Intent[1];
            final Activity from = bind;
            await(new Callable<Boolean>() {
                public Boolean call() {
                    started[0] = shadowOf(from).getNextStartedActivity();
                    return started[0] != null;
                }
            });
            assertTrue(bind.isFinishing());
            assertEquals("oWx0023", server.store().account("13600000023").wechatOpenId);
            // Binding sends one 5.88 red packet, recorded per mobile, and starts a screen that
            // shows that amount.
            assertEquals(5.88, server.store().accountJobs.redEnvelopes.get("13600000023"), 0.001);
            GetHongBaoSusessActivity got = Robolectric.buildActivity(GetHongBaoSusessActivity.class, started[0]).setup().get();
            assertTrue(((TextView) got.findViewById(R.id.dTVhongbaojine)).getText().toString().contains("5.88"));

            // A third sign-in for the same account is told the red packet was already taken.
            Robolectric.setupActivity(WeiXinAccreditActivity.class);
            awaitToast("您已领取过红包");
        } finally {
            UMShareAPI.setOauthOpenId(null);
        }
    }

    @Test
    public void captchaImageComesFromTheAddressSettingAndGuardsTheMoney() {
        logIn("13800000002");
        // Captchas are stored per session id, so the test can read the answer the server made for
        // this session.
        final String session = PrefsHelper.getString(app(), "jsessionId");
        double before = server.store().account("13800000002").balance;
        HomeVerifyActivity verify = Robolectric.buildActivity(HomeVerifyActivity.class,
                new Intent(app(), HomeVerifyActivity.class).putExtra("actid", "5")).setup().get();
        // Robolectric reports no visibility to Fresco's view; attach its controller as a shown view does.
        ((com.facebook.drawee.view.SimpleDraweeView) verify.findViewById(R.id.cIVheadPhoto)).getController().onAttach();
        // Loading the captcha image creates the captcha, so its presence in the store shows the
        // request was made.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return server.store().accountJobs.captchas.containsKey(session);
            }
        });
        // An empty answer is refused on the screen before any request.
        tap(verify, R.id.sendverify);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        // The stored value is the expected answer: sum + 1 is refused, while sum itself credits 10
        // to the balance and records activity "5" from the actid extra.
        int sum = server.store().accountJobs.captchas.get(session);
        type(verify, R.id.verifyInt, String.valueOf(sum + 1));
        tap(verify, R.id.sendverify);
        awaitToast("验证码错误");
        type(verify, R.id.verifyInt, String.valueOf(sum));
        tap(verify, R.id.sendverify);
        awaitToast("领取成功");
        assertTrue(verify.isFinishing());
        assertEquals(before + 10, server.store().account("13800000002").balance, 0.001);
        assertEquals("5", server.store().accountJobs.moneyRecords.get(0).activity);
    }

    @Test
    public void screensNothingStartsOpenByIntent() {
        // The QR screen refuses empty text with the generator's own message, then draws an image
        // once text is typed.
        TestErWeiMaActivity qr = Robolectric.setupActivity(TestErWeiMaActivity.class);
        tap(qr, R.id.dTVshengcheng);
        assertEquals("Text can not be empty", ShadowToast.getTextOfLatestToast());
        type(qr, R.id.dETinputcontent, "农资商城 http://m.shop.example/");
        tap(qr, R.id.dTVshengcheng);
        assertNotNull(((ImageView) qr.findViewById(R.id.dIVerweima)).getDrawable());

        // The JPush test screen shows the notification's title and alert together in a single text
        // line.
        Intent notice = new Intent(app(), JPushTestActivity.class)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "到货通知").putExtra(JPushInterface.EXTRA_ALERT, "您的化肥已到货");
        Activity jpush = Robolectric.buildActivity(JPushTestActivity.class, notice).setup().get();
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(jpush.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Title : 到货通知  Content : 您的化肥已到货"));

        // The rule screen must load exactly the URL passed in URLSTR, here built from the server
        // address setting.
        String page = HttpParamValues.getHttpAddress("html/balance-rule.html");
        Activity rule = Robolectric.buildActivity(CenterMyBalanceRuleActivity.class,
                new Intent(app(), CenterMyBalanceRuleActivity.class).putExtra("URLSTR", page)).setup().get();
        assertEquals(page, shadowOf((android.webkit.WebView) rule.findViewById(R.id.nsUrlWEBContent)).getLastLoadedUrl());

        logIn("13800000002");
        Activity text = Robolectric.setupActivity(TextActivity.class);
        // The unknown areaId 9999 gets the server's error toast. After the toasts are reset, area
        // 1 must produce no toast at all, and settle gives a late one time to show.
        PrefsHelper.setString(app(), "areaId", "9999");
        tap(text, R.id.clickimg);
        awaitToast("地区不存在：9999");
        PrefsHelper.setString(app(), "areaId", "1");
        ShadowToast.reset();
        tap(text, R.id.clickimg);
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // These screens are only required to build and show their views.
        assertNotNull(Robolectric.setupActivity(PickYearMonthActivity.class).findViewById(R.id.dPVmonth));
        assertNotNull(Robolectric.setupActivity(CrowdfundingActivity.class).getWindow().getDecorView());
        Activity mail = Robolectric.setupActivity(DirectMailActivity.class);
        collect(mail.getWindow().getDecorView(), texts);
        assertTrue(texts.contains("直邮专区"));
        Activity warm = Robolectric.setupActivity(WarmPromptActivity.class);
        tap(warm, R.id.dIVcanclenotice);
        assertTrue(warm.isFinishing());
        assertNotNull(Robolectric.setupActivity(CenterPersonalActivity.class).findViewById(R.id.cIVsetting));

        logIn("13800000001");
        // Paying order o1 as this account must lead to WXPayEntryActivity; peek is used so polling
        // leaves the intent in place.
        final Activity pay = Robolectric.buildActivity(com.valrorix.www.OtherSDk.WeChatPay.WeChatPayActivity.class,
                new Intent(app(), com.valrorix.www.OtherSDk.WeChatPay.WeChatPayActivity.class).putExtra("orderId", "o1")).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(pay).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().endsWith(".wxapi.WXPayEntryActivity");
            }
        });
    }

    /**
     * Walks the view tree depth-first, adding the text of every TextView, Buttons and EditTexts
     * included, to out.
     */
    private static void collect(View view, java.util.List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
