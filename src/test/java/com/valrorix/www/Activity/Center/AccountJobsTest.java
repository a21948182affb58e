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
        PrefsHelper.setString(app(), "jsessionId", server.store().newSession(mobile));
        PrefsHelper.setString(app(), "username", mobile);
        PrefsHelper.setMark(app(), "isLogin", true);
    }

    /** The main screen on its mine tab, once the personal data is in. */
    private static MainActivity mine() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.nsTVMine);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return PrefsHelper.getMark(app(), "isGetData");
            }
        });
        return main;
    }

    /** The screen the last tap started, built with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void awaitText(final Activity activity, final int id, final String text) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        });
    }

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
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean shows(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void updateIsDownloadedAndInstalledCartBadgeFollowsTheCartRedPacketScreenOpensOnce() throws Exception {
        Store s = server.store();
        s.config.put("appVersion", "1.1.0.0801_release");
        s.config.put("activityOff", "0");
        PrefsHelper.setMark(app(), "isdoitonlyone", true);
        PrefsHelper.setMark(app(), "doitonlyone", true);
        logIn("13800000001");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = awaitAlert();
        assertEquals(WeiXinAccreditActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PrefsHelper.getMark(app(), "doitonlyone"));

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
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                main.getString(com.dreamsxuan.www.R.string.app_name) + ".apk");
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(new java.util.Scanner(zip.getInputStream(zip.getEntry("version.txt")), "UTF-8")
                    .nextLine().equals("1.1.0.0801_release"));
        }

        // 2 + 4 goods, a package of two entries, 1 goods
        awaitText(main, R.id.nsTVShopHave, "9");
        app().sendBroadcast(new Intent("com.nongshang").putExtra("count", "120"));
        awaitText(main, R.id.nsTVShopHave, "...");
        app().sendBroadcast(new Intent("com.nongshang").putExtra("count", "0"));
        ShadowLooper.idleMainLooper();
        assertFalse(shows(main, R.id.nsTVShopHave));

        ShadowAlertDialog.reset();
        s.config.put("appVersion", "1.0.9.0707_release");
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(again).getNextStartedActivity());
        s.config.put("activityOff", "1");
    }

    @Test
    public void changePasswordRefusesAWrongOldOneThenTheNewOneLogsIn() {
        logIn("13600000021");
        MainActivity main = mine();
        tap(main, R.id.cRLmyAccout);
        CenterLoadPassActivity pass = next(main, CenterLoadPassActivity.class);
        type(pass, R.id.cEToldPassWord, "000000");
        type(pass, R.id.cETnewPassWord, "abc12345");
        type(pass, R.id.cETnewSurePassWord, "abc12345");
        tap(pass, R.id.cTVsureChangeShow);
        awaitToast("原密码错误");
        assertEquals("123456", server.store().account("13600000021").password);

        type(pass, R.id.cEToldPassWord, "123456");
        tap(pass, R.id.cTVsureChangeShow);
        awaitToast("密码修改成功！");
        Intent back = shadowOf(pass).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("4", back.getStringExtra("jumptowhere"));
        assertFalse(PrefsHelper.getMark(app(), "isLogin"));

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

    private static Intent push(String type, String param) {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"param\":\"" + param + "\"}");
        app().sendBroadcast(push);
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messagesPageAndMarkReadHomeDotGoesPushOpensTheScreenOfItsType() {
        logIn("13600000022");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = home.get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shows(main, R.id.hToolBarIVRemind);
            }
        });
        tap(main, R.id.hToolBarTVNews);
        final CenterMessageActivity messages = next(main, CenterMessageActivity.class);
        final ListView list = (ListView) messages.findViewById(R.id.cJGLVmessageList);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 10;
            }
        });
        messages.onLoad();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 12;
            }
        });
        messages.onLoad();
        settle();
        assertEquals(12, list.getAdapter().getCount());

        // newest first: am12, am11 ... am03 at row 9; the three unread ones
        for (int row : new int[]{0, 1, 9}) {
            list.performItemClick(null, row, row);
            CenterMessageTextActivity text = next(messages, CenterMessageTextActivity.class);
            String title = (String) ((java.util.Map) list.getAdapter().getItem(row)).get("messageTitle");
            awaitText(text, R.id.messageTitle, title);
        }
        assertEquals(0, server.store().messages.stream().filter(m -> m.mobile.equals("13600000022") && !m.read).count());
        home.pause().resume();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.hToolBarIVRemind).getVisibility() == View.INVISIBLE;
            }
        });

        app().sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).addCategory(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-0022"));
        ShadowLooper.idleMainLooper();
        assertEquals("reg-0022", PrefsHelper.getString(app(), "registrationId"));
        Intent opened = push("1", "am05");
        assertEquals(CenterMessageTextActivity.class.getName(), opened.getComponent().getClassName());
        awaitText(Robolectric.buildActivity(CenterMessageTextActivity.class, opened).setup().get(),
                R.id.messageTitle, "签到提醒");
        assertEquals(CenterArtitleDetailActivity.class.getName(), push("2", "a1").getComponent().getClassName());
        assertEquals("101", push("3", "101").getStringExtra("GOODSID"));
        assertEquals(DetailGoodsEvaluateActivity.class.getName(), push("3", "101").getComponent().getClassName());
        assertEquals(HomeURLActivity.class.getName(), push("4", "/html/spring.html").getComponent().getClassName());
        Intent order = push("5", "20240301001");
        assertEquals(CenterMyOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("20240301001", order.getStringExtra("ORDERID"));
    }
}
