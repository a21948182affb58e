package com.valrorix.www.Activity.Center;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.JobTest;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.Widget.PayPassDialog;
import com.valrorix.www.nsyh001project.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.Store;
import server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet jobs (pay password, top-up, statement, beans, coupons, sign-in) through their screens. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends JobTest {

    @After
    public void cancelPayments() {
        PayTask.setResultStatus("6001");
    }

    private static void logIn(String mobile, String password) {
        final Activity login = Robolectric.setupActivity(CenterLoginActivity.class);
        type(login, R.id.cETloginName, mobile);
        type(login, R.id.cETloginPass, password);
        tap(login, R.id.cTVloginSoon);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /** The 我的 tab of the main screen, once its figures have loaded. */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.nsTVMine);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return app().getSharedPreferences("share", 0).getBoolean("isGetData", false);
            }
        });
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** Taps the view and builds the activity the tap started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, View view, Class<T> expected) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitText(final Activity activity, final int id, final String text) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        });
    }

    /** The texts of a list's rows (views with the given id in each row). */
    private static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(id) != null) out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The texts of every TextView in a list's rows, row by row. */
    private static List<String> rowTexts(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(list.getAdapter().getView(i, null, list), sb);
            out.add(sb.toString().trim());
        }
        return out;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }

    private static void typeSix(View root, int[] ids, String digits) {
        for (int i = 0; i < 6; i++) ((EditText) root.findViewById(ids[i])).setText(digits.substring(i, i + 1));
    }

    private static final int[] PASS = {R.id.passchart1, R.id.passchart2, R.id.passchart3, R.id.passchart4, R.id.passchart5, R.id.passchart6};
    private static final int[] PASS_AGAIN = {R.id.passchart1a, R.id.passchart2a, R.id.passchart3a, R.id.passchart4a, R.id.passchart5a, R.id.passchart6a};

    @Test
    public void payPasswordIsResetWithTheSmsCodeAndThenAccepted() {
        logIn("13800000001", "123456");
        CenterAccountActivity account = Robolectric.setupActivity(CenterAccountActivity.class);
        final CenterPaypassActivity prove = open(account, account.findViewById(R.id.cRLPaypass), CenterPaypassActivity.class);
        assertEquals("13800000001", text(prove, R.id.cTVPaypassAccount));
        tap(prove, R.id.cTVPaypassGetCodeShow);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return server.store().codes.containsKey("13800000001/pay");
            }
        });
        String code = server.store().codes.get("13800000001/pay");

        type(prove, R.id.cETPaypassRegCodeinput, code.equals("000000") ? "111111" : "000000");
        tap(prove, R.id.cTVPaypassNext);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return prove.findViewById(R.id.cTVCodeWrong).getVisibility() == View.VISIBLE;
            }
        });
        type(prove, R.id.cETPaypassRegCodeinput, code);
        tap(prove, R.id.cTVPaypassNext);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(prove).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(prove).getNextStartedActivity();
        assertEquals(CenterPassSetActivity.class.getName(), next.getComponent().getClassName());
        CenterPassSetActivity set = Robolectric.buildActivity(CenterPassSetActivity.class, next).setup().get();
        typeSix(set.getWindow().getDecorView(), PASS, "246810");
        typeSix(set.getWindow().getDecorView(), PASS_AGAIN, "246819");
        tap(set, R.id.pass_set_sure);
        awaitToast("两次输入密码需一致~");
        typeSix(set.getWindow().getDecorView(), PASS_AGAIN, "246810");
        tap(set, R.id.pass_set_sure);
        awaitToast("密码设置成功~");
        assertTrue(set.isFinishing());
        assertEquals("246810", server.store().account("13800000001").payPassword);

        // The confirm-order screen's pay password dialog checks it with balance/check-pay-pass.
        PayPassDialog.PayPassDialogBuilder builder = new PayPassDialog.PayPassDialogBuilder(account);
        builder.setPositiveButton(new Handler(), (d, which) -> { });
        PayPassDialog dialog = builder.create();
        dialog.show();
        View box = dialog.findViewById(R.id.pop_pass_set_sure).getRootView();
        typeSix(box, PASS, "135790");
        dialog.findViewById(R.id.pop_pass_set_sure).performClick();
        awaitToast("余额支付密码验证失败，稍后再试一下哦~");
        typeSix(box, PASS, "246810");
        dialog.findViewById(R.id.pop_pass_set_sure).performClick();
        awaitToast("余额支付密码验证成功~");
        assertFalse(dialog.isShowing());
    }
}
