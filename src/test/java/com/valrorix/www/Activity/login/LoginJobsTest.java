/*
 * Drives the log-in, registration and forgotten-password screens under Robolectric against the
 * server that JobTest starts, and checks both what the screens do (toasts, closing) and what lands
 * in the server's store and the shared preferences. Two helpers poll the main looper: awaitFinish
 * waits for a screen to close, and awaitCode waits until the store holds an SMS code for a mobile.
 * The tests rely on the store already holding 13800000001 and 13800000002 with password 123456.
 */
package com.valrorix.www.Activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.valrorix.www.Activity.Center.CenterReadAgreeActivity;
import com.valrorix.www.JobTest;
import com.valrorix.www.nsyh001project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import app.data.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register and forgot password, through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends JobTest {

    /**
     * Reads the "share" file directly, so assertions can see whether a key such as isLogin exists
     * at all.
     */
    private SharedPreferences prefs() {
        return app().getSharedPreferences("share", Context.MODE_PRIVATE);
    }

    private void awaitFinish(final Activity activity) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits for the SMS code the stand-in issued to this mobile. */
    private String awaitCode(final String mobile) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return server.store().lastCode(mobile) != null;
            }
        });
        // Read again after the wait; it is the latest code issued for that mobile, so a later
        // request would replace it.
        return server.store().lastCode(mobile);
    }

    @Test
    public void logInRefusesWrongPasswordAndStoresSessionOnRightOne() {
        // The refused screen is kept and reused for the second try, so it must stay open after the
        // refusal.
        Activity refused = logInScreen("13800000001", "999999");
        awaitToast("账号或密码错误");
        assertFalse(refused.isFinishing());
        assertFalse(prefs().contains("isLogin"));
        assertEquals("", PrefsHelper.getString(app(), "username"));

        // Auto-login starts ticked, and getBoolean defaults to true below, so a missing
        // isAutoLogin key would also fail the check.
        tap(refused, R.id.cIVautoLogin); // unticks auto-login
        type(refused, R.id.cETloginPass, "123456");
        tap(refused, R.id.cTVloginSoon);
        awaitFinish(refused);
        assertTrue(prefs().getBoolean("isLogin", false));
        assertFalse(prefs().getBoolean("isAutoLogin", true));
        // The session id saved in the prefs must map back to this mobile in the server's store.
        assertEquals("13800000001", server.store().sessionMobile(PrefsHelper.getString(app(), "jsessionId")));
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        Activity reg = Robolectric.setupActivity(CenterRegisteredActivity.class);
        tap(reg, R.id.cTVreadAgree);
        // Built from the intent the registration screen started; the WebView's last URL is then
        // fetched and must carry the agreement's title.
        Activity agree = Robolectric.buildActivity(CenterReadAgreeActivity.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        String page = shadowOf((WebView) agree.findViewById(R.id.news)).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>用户注册协议</title>"));
        }

        type(reg, R.id.cETregTel, "13700000010");
        tap(reg, R.id.cTVgetCode);
        String code = awaitCode("13700000010");
        type(reg, R.id.cETpassWord, "abc12345");

        // Always differs from the issued code: if it is 000000, 111111 is typed, otherwise 000000.
        type(reg, R.id.cETregCode, code.equals("000000") ? "111111" : "000000");
        tap(reg, R.id.cTVregSoon);
        awaitToast("验证码错误");
        // A refused code must leave no account behind.
        assertNull(server.store().account("13700000010"));

        type(reg, R.id.cETregCode, code);
        tap(reg, R.id.cTVregSoon);
        awaitToast("注册成功！");
        assertTrue(reg.isFinishing());

        logIn("13700000010", "abc12345");
        assertTrue(prefs().getBoolean("isLogin", false));
    }

    @Test
    public void forgotPasswordSetsNewPasswordAndOldOneNoLongerLogsIn() {
        Activity forget = Robolectric.setupActivity(CenterForgetPassActivity.class);
        type(forget, R.id.cETregTel, "13800000002");
        tap(forget, R.id.cTVgetCodeShow);
        type(forget, R.id.cETregCodeinput, awaitCode("13800000002"));
        tap(forget, R.id.cTVsetNewPass);
        awaitFinish(forget);
        Intent next = shadowOf(forget).getNextStartedActivity();
        // The set-password screen is built from this intent below, so whatever the reset screen
        // put in it carries over.
        assertEquals(CenterSetPasswordActivity.class.getName(), next.getComponent().getClassName());

        Activity set = Robolectric.buildActivity(CenterSetPasswordActivity.class, next).setup().get();
        type(set, R.id.cETinputPass, "newpass1");
        type(set, R.id.cETsureinputPass, "newpass1");
        tap(set, R.id.cTVsureChange);
        awaitToast("修改成功！");

        // The old password must now be refused; logIn then waits for the screen to close with the
        // new one.
        logInScreen("13800000002", "123456");
        awaitToast("账号或密码错误");
        logIn("13800000002", "newpass1");
    }
}
