/*
 * Drives the wallet screens end to end under Robolectric: each test logs in through the JobTest
 * helpers, opens screens the way a user would, and checks both what the views show and what
 * server.store() has recorded. mineTab opens the main screen on its 我的 tab and waits for the data
 * flag, open taps a view and builds whatever activity that tap started, and rows and rowTexts read
 * list contents by building every adapter row. The assertions expect balances, charges, bean
 * records and coupons already present in the store, so figures such as the 128.50 balance come
 * from the store and not from the flows here. cancelPayments runs after every test and resets the
 * PayTask result, so a success status set in one test never reaches the next.
 */
package com.valrorix.www.Activity.Center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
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

    /**
     * Puts PayTask back to "6001", the status under which the top-up flow shows 支付失败!6001 and
     * leaves the charge unpaid; without this, the "9000" set in the top-up test would turn later
     * payments into successes.
     */
    @After
    public void cancelPayments() {
        PayTask.setResultStatus("6001");
    }

    /** The 我的 tab of the main screen, once its figures have loaded. */
    private static MainActivity mineTab() {
        // setupActivity runs create, start and resume, so the tab views exist before the tap.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main, R.id.nsTVMine);
        // The "isGetData" flag in the "share" preferences is the signal that the tab's data has
        // arrived; callers read figures such as the bean total right after opening a screen,
        // without waiting again.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return app().getSharedPreferences("share", Context.MODE_PRIVATE).getBoolean("isGetData", false);
            }
        });
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** Taps the view and builds the activity the tap started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, View view, Class<T> expected) {
        // The click listener may post its startActivity, so the main looper is idled before the
        // started intent is read; if nothing was started, next is null and the class-name check
        // throws.
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the captured intent keeps the extras the sending screen put in it, such as
        // record ids for detail screens.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The texts of a list's rows (views with the given id in each row). */
    private static List<String> rows(ListView list, int id) {
        // Each row is built fresh through the adapter with no recycled view, so rows that a real
        // ListView has not laid out are read too; rows without the id are skipped, so an index in
        // the result need not match the adapter position.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(id) != null) out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The texts of every TextView in a list's rows, row by row (blank header rows left out). */
    private static List<String> rowTexts(ListView list) {
        // Each row's text is every TextView in it, depth-first, joined by single spaces and
        // trimmed, so a row showing 签到赠送, a time and 50 reads as "签到赠送 <time> 50 ..." and can be
        // matched with startsWith or contains; rows with no text at all are dropped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder sb = new StringBuilder();
            collect(list.getAdapter().getView(i, null, list), sb);
            if (sb.toString().trim().length() > 0) out.add(sb.toString().trim());
        }
        return out;
    }

    /**
     * EditTexts are TextViews too, so typed text is collected as well; children are visited in
     * their layout order.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }

    /**
     * Box i gets the i-th character of digits, so digits needs at least six characters and ids at
     * least six entries, or substring or the array index throws.
     */
    private static void typeSix(View root, int[] ids, String digits) {
        for (int i = 0; i < 6; i++) ((EditText) root.findViewById(ids[i])).setText(digits.substring(i, i + 1));
    }

    /**
     * The first row of boxes on the set screen; the pay password dialog uses the same ids for its
     * single row.
     */
    private static final int[] PASS = {R.id.passchart1, R.id.passchart2, R.id.passchart3, R.id.passchart4, R.id.passchart5, R.id.passchart6};
    /**
     * The confirm row; the set screen compares it with PASS before saving.
     */
    private static final int[] PASS_AGAIN = {R.id.passchart1a, R.id.passchart2a, R.id.passchart3a, R.id.passchart4a, R.id.passchart5a, R.id.passchart6a};

    @Test
    public void payPasswordIsResetWithTheSmsCodeAndThenAccepted() {
        // Tapping 下一步 before any code has been requested must show the wrong-code text and start
        // nothing.
        logIn("13800000001", "123456");
        CenterAccountActivity account = Robolectric.setupActivity(CenterAccountActivity.class);
        final CenterPaypassActivity prove = open(account, account.findViewById(R.id.cRLPaypass), CenterPaypassActivity.class);
        assertEquals("13800000001", text(prove, R.id.cTVPaypassAccount));
        // 下一步 before any code: the stand-in's error answer (no data) shows the wrong-code text.
        tap(prove, R.id.cTVPaypassNext);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return prove.findViewById(R.id.cTVCodeWrong).getVisibility() == View.VISIBLE;
            }
        });
        assertNull(shadowOf(prove).peekNextStartedActivity());
        // Asking for a code makes the server keep it under "<mobile>/pay"; the wait polls that
        // map, not the screen.
        tap(prove, R.id.cTVPaypassGetCodeShow);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return server.store().codes.containsKey("13800000001/pay");
            }
        });
        String code = server.store().codes.get("13800000001/pay");

        // A wrong code that always differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(prove, R.id.cETPaypassRegCodeinput, code.equals("000000") ? "111111" : "000000");
        tap(prove, R.id.cTVPaypassNext);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return prove.findViewById(R.id.cTVCodeWrong).getVisibility() == View.VISIBLE;
            }
        });
        // With the real code, 下一步 starts the set screen; the wait is on the started intent because
        // the check answers asynchronously.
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
        // The confirm row differs only in its last digit, so the set screen must refuse with the
        // must-match toast and stay open.
        typeSix(set.getWindow().getDecorView(), PASS_AGAIN, "246819");
        tap(set, R.id.pass_set_sure);
        awaitToast("两次输入密码需一致~");
        typeSix(set.getWindow().getDecorView(), PASS_AGAIN, "246810");
        tap(set, R.id.pass_set_sure);
        awaitToast("密码设置成功~");
        assertTrue(set.isFinishing());
        // The saved password must reach the account in the store, not only close the screen.
        assertEquals("246810", server.store().account("13800000001").payPassword);

        // The confirm-order screen's pay password dialog checks it with balance/check-pay-pass.
        PayPassDialog.PayPassDialogBuilder builder = new PayPassDialog.PayPassDialogBuilder(account);
        builder.setPositiveButton(new Handler(), (d, which) -> { });
        PayPassDialog dialog = builder.create();
        dialog.show();
        // The dialog's root view is where its passchart boxes live, so typeSix searches from
        // there.
        View box = dialog.findViewById(R.id.pop_pass_set_sure).getRootView();
        // "135790" is not the password just set, so the check fails and the dialog stays open for
        // a second try.
        typeSix(box, PASS, "135790");
        dialog.findViewById(R.id.pop_pass_set_sure).performClick();
        awaitToast("余额支付密码验证失败，稍后再试一下哦~");
        typeSix(box, PASS, "246810");
        dialog.findViewById(R.id.pop_pass_set_sure).performClick();
        awaitToast("余额支付密码验证成功~");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void topUpRecordsTheChargeAndPaysThroughAlipayAndWeChat() {
        logIn("13800000001", "123456");
        MainActivity main = mineTab();
        final CenterMyBalanceActivity top = open(main, main.findViewById(R.id.cRLmyBalance), CenterMyBalanceActivity.class);
        // The balance label must show the stored balance before any recharge option is chosen.
        awaitText(top, R.id.cTVMyBalanceDetail, "￥128.50");
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The three recharge options load asynchronously; child 2 is the third option, 500
                // with an ￥80 coupon.
                return top.balanceRecyclerView.getChildCount() == 3;
            }
        });
        assertEquals("500", ((TextView) top.balanceRecyclerView.getChildAt(2).findViewById(R.id.cRLAddway1Num)).getText().toString());
        assertEquals("￥80优惠券", ((TextView) top.balanceRecyclerView.getChildAt(2).findViewById(R.id.cRLAddway1sendnum)).getText().toString());
        assertEquals("微信支付", text(top, R.id.cTVMyBalanceWay));
        // Recharge with nothing chosen or typed is refused with a toast before any charge is made.
        tap(top, R.id.cLLAddmoneyway2);
        awaitToast("没有可充值的金额~");

        // Typed amounts: a lone "." becomes "0."; a third decimal is cut off, in the field and the amount sent.
        type(top, R.id.cETAddNum, ".");
        assertEquals("0.", text(top, R.id.cETAddNum));
        type(top, R.id.cETAddNum, "100.555");
        assertEquals("100.55", text(top, R.id.cETAddNum));
        // rechargeMoney holds the cut value, so what is sent matches what the field shows.
        assertEquals("100.55", top.rechargeMoney);

        // Choosing the first option replaces the typed amount; its 100 plus 10 bonus shows here
        // and is recorded in the charge below.
        top.balanceRecyclerView.getChildAt(0).findViewById(R.id.cRLAddway1).performClick();
        assertEquals("(到账100+10元)", text(top, R.id.cTVMyBalanceBenefit));
        tap(top, R.id.cRLMyBalanceWay);
        top.payWindow.getContentView().findViewById(R.id.mybalance_alipay).performClick();
        assertEquals("支付宝支付", text(top, R.id.cTVMyBalanceWay));
        tap(top, R.id.cLLAddmoneyway2);
        // Under the default "6001" status the charge is still created in the store, but stays
        // unpaid and the balance keeps its 128.5.
        awaitToast("支付失败!6001");
        List<Wallet.Charge> charges = server.store().wallet.charges;
        // Charges are read from the end of the list, so the newest one is the charge this tap
        // created.
        Wallet.Charge charge = charges.get(charges.size() - 1);
        assertEquals(100, charge.amount, 0);
        assertEquals(10, charge.bonus, 0);
        // "2" is the pay type recorded for the 支付宝 choice; the WeChat choice below records "6".
        assertEquals("2", charge.payType);
        assertFalse(charge.paid);
        assertEquals(128.5, server.store().account("13800000001").balance, 0);

        // With "9000" the same recharge button leads to the success screen instead of the failure
        // toast.
        PayTask.setResultStatus("9000");
        tap(top, R.id.cLLAddmoneyway2);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(top).peekNextStartedActivity() != null;
            }
        });
        Intent done = shadowOf(top).getNextStartedActivity();
        assertEquals(CenterBalancePaySuccessActivity.class.getName(), done.getComponent().getClassName());
        Activity success = Robolectric.buildActivity(CenterBalancePaySuccessActivity.class, done).setup().get();
        // The second attempt created a new charge, so the last one is read again; its sn and the
        // 100 amount, shown with two decimals, appear on the success screen.
        charge = charges.get(charges.size() - 1);
        assertEquals("流水号：" + charge.sn, text(success, R.id.balance_success_code));
        assertEquals("￥100.00", text(success, R.id.balance_success_pay));

        // WeChat: the stand-in answers cancelled through WXPayEntryActivity, which goes back to the statement.
        tap(top, R.id.cRLMyBalanceWay);
        // The WeChat choice starts WXPayEntryActivity; building it from the captured intent runs
        // its result handling, which opens the statement and leaves the balance unchanged.
        top.payWindow.getContentView().findViewById(R.id.mybalance_weixinpay).performClick();
        tap(top, R.id.cLLAddmoneyway2);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(top).peekNextStartedActivity() != null;
            }
        });
        Intent wx = shadowOf(top).getNextStartedActivity();
        assertEquals("6", charges.get(charges.size() - 1).payType);
        Activity entry = Robolectric.buildActivity(com.valrorix.www.nsyh001project.wxapi.WXPayEntryActivity.class, wx).setup().get();
        assertEquals(BalanceListActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertEquals(128.5, server.store().account("13800000001").balance, 0);
    }

    @Test
    public void statementListsTopUpsAndOrderBalancePartsWithFilterAndDetails() {
        logIn("13800000001", "123456");
        MainActivity main = mineTab();
        CenterMyBalanceActivity top = open(main, main.findViewById(R.id.cRLmyBalance), CenterMyBalanceActivity.class);
        final BalanceListActivity list = open(top, top.findViewById(R.id.cRLMyBalance), BalanceListActivity.class);
        // The adapter is set only when the first page of records arrives, so it is what the wait
        // checks.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.adapter != null;
            }
        });
        // The pull-to-refresh view wraps a ListView; rows are read from that inner list.
        ListView rows = list.listView.getRefreshableView();
        // Order payments and top-ups are both listed: the order payment shows as -31.50 and the
        // older top-up as +110.00.
        assertEquals(java.util.Arrays.asList("订单支付", "余额充值", "余额充值"), rows(rows, R.id.dTVname));
        List<String> shown = rowTexts(rows);
        assertTrue(shown.get(0), shown.get(0).contains("-31.50"));
        assertTrue(shown.get(2), shown.get(2).contains("+110.00"));

        // a pull-up past the end asks page 2, which is empty; a filter starts again from page 1
        pullUp(list.listView);
        awaitToast("没有更多数据");
        tap(list, R.id.dLLtoastmore);
        // The income filter reloads from the first page, leaving the two top-ups with c2 first.
        list.popupWindow.getContentView().findViewById(R.id.dTValldetailin).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.records.size() == 2;
            }
        });
        assertEquals("c2", list.records.get(0).getRecords_id());
        // The item click starts the income detail screen, which loads its own figures, so the code
        // is awaited before the other fields are read.
        rows.performItemClick(null, 1, 1);
        Intent in = shadowOf(list).getNextStartedActivity();
        assertEquals(CenterBalanceInDetailActivity.class.getName(), in.getComponent().getClassName());
        Activity inDetail = Robolectric.buildActivity(CenterBalanceInDetailActivity.class, in).setup().get();
        awaitText(inDetail, R.id.cTVtitleBalanceDetailcode, "CZ20240228002");
        assertEquals("微信支付", text(inDetail, R.id.cTVtitleBalanceDetailway));
        assertEquals("160.00", text(inDetail, R.id.cTVtitleBalanceDetailleft));

        tap(list, R.id.dLLtoastmore);
        // The expense filter leaves only the order's balance part, whose detail shows the 120.00
        // paid from balance and the 128.50 left.
        list.popupWindow.getContentView().findViewById(R.id.dTValldetailout).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.records.size() == 1;
            }
        });
        rows.performItemClick(null, 1, 1);
        Intent out = shadowOf(list).getNextStartedActivity();
        assertEquals(CenterBalanceOutDetailActivity.class.getName(), out.getComponent().getClassName());
        Activity outDetail = Robolectric.buildActivity(CenterBalanceOutDetailActivity.class, out).setup().get();
        awaitText(outDetail, R.id.cTVtitleBalanceDetailcode, "20240305002");
        assertEquals("余额支付", text(outDetail, R.id.cTVtitleBalanceDetailway));
        assertEquals("120.00", text(outDetail, R.id.cTVtitleBalanceDetailthis));
        assertEquals("128.50", text(outDetail, R.id.cTVtitleBalanceDetailleft));

        tap(list, R.id.dLLtoastmore);
        // Going back to all records must give the first load's three records again.
        list.popupWindow.getContentView().findViewById(R.id.dTValldetail).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.records.size() == 3;
            }
        });
    }

    @Test
    public void goldBeansShowTheTotalAndBothTabs() {
        logIn("13800000001", "123456");
        MainActivity main = mineTab();
        final CenterMyBeanActivity beans = open(main, main.findViewById(R.id.cRLmyBean), CenterMyBeanActivity.class);
        // The bean total is read straight away; mineTab's wait has already loaded it.
        assertEquals("320", text(beans, R.id.cTVmybeanNum));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return beans.beanAdapter != null;
            }
        });
        List<String> got = rowTexts(beans.beanListView);
        assertTrue(got.toString(), got.get(0).startsWith("签到赠送 2024-02-25 07:40:00 50 交易成功"));
        assertTrue(got.toString(), got.get(1).startsWith("购物赠送 2024-02-10 10:05:00 300"));

        // The expense tab replaces the list with spent records, shown with 消费成功 instead of 交易成功.
        tap(beans, R.id.cTVexpenseDetail);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return beans.beanAdapter != null;
            }
        });
        List<String> spent = rowTexts(beans.beanListView);
        assertTrue(spent.toString(), spent.get(0).contains("兑换抵扣 2024-03-01 09:12:00 30 消费成功"));

        // Both tabs' requests go to an address with no server; the check is only that the progress
        // dialog closes after the failure.
        sendingTo(unservedAddress(), () -> tap(beans, R.id.cTVmakeDetail));
        awaitClosed(beans.progressDialog);
        sendingTo(unservedAddress(), () -> tap(beans, R.id.cTVexpenseDetail));
        awaitClosed(beans.progressDialog);
    }

    @Test
    public void couponsSplitIntoUnusedAndExpiredByToday() {
        logIn("13800000002", "123456");
        MainActivity main = mineTab();
        // The second account holds the coupons: those whose end date is still ahead are listed as
        // unused, those already past as expired.
        final CenterMyCouponsActivity coupons = open(main, main.findViewById(R.id.cRLmyCoupon), CenterMyCouponsActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return coupons.couponAdapter != null;
            }
        });
        List<String> unused = rowTexts(coupons.ticketListView);
        assertTrue(unused.toString(), unused.get(0).startsWith("￥15 满￥150可用 来源：余额充值赠送 有效期：2024-03-01 ——2099-06-30"));
        assertTrue(unused.toString(), unused.get(1).startsWith("￥8 满￥80可用"));

        // The expired view replaces the list; both expired coupons come from activity rewards.
        tap(coupons, R.id.cTVlookExpired);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return coupons.couponAdapter != null;
            }
        });
        List<String> expired = rowTexts(coupons.ticketListView);
        assertTrue(expired.toString(), expired.get(0).startsWith("￥30 满￥300可用 来源：秋收活动赠送"));
        assertTrue(expired.toString(), expired.get(1).startsWith("￥5 满￥50可用 来源：春耕活动赠送"));
    }

    @Test
    public void signInOncePerDayAddsBeansAndMarksTheDay() {
        logIn("13800000002", "123456");
        MainActivity main = mineTab();
        final CenterMySignInActivity sign = open(main, main.findViewById(R.id.cTVSignIn), CenterMySignInActivity.class);
        // The account starts the month with no sign-in, so one tap gives a count of exactly 1.
        awaitText(sign, R.id.cTVshowSignNumber, "本月没有签到！");
        tap(sign, R.id.cTVsignin);
        awaitToast("签到成功！");
        awaitText(sign, R.id.cTVshowSignNumber, "本月签到:1天");
        // A second sign-in on the same day is refused and adds no beans.
        tap(sign, R.id.cTVsignin);
        awaitToast("今日已签到！");
        Store.Account a = server.store().account("13800000002");
        // The sign-in adds a record of 10 beans under 签到赠送, and the account's 60 includes it.
        assertEquals(60, a.beans);
        Wallet.BeanRecord earned = server.store().wallet.beans.get(server.store().wallet.beans.size() - 1);
        assertEquals("13800000002 签到赠送 10", earned.mobile + " " + earned.title + " " + earned.number);

        final CenterMySignInCalendarActivity calendar = open(sign, sign.findViewById(R.id.cIVcalender), CenterMySignInCalendarActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((android.widget.GridView) calendar.findViewById(R.id.cGVCalendar)).getAdapter() != null;
            }
        });
        // Day d of the month sits at grid index start + d - 1, where start is the 1st's
        // DAY_OF_WEEK minus 1 (Sunday gives 0); for a month starting on a Wednesday, start is 3
        // and day 10 is at index 12.
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar first = (java.util.Calendar) now.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int today = now.get(java.util.Calendar.DAY_OF_MONTH), start = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        android.widget.GridView grid = (android.widget.GridView) calendar.findViewById(R.id.cGVCalendar);
        TextView cell = (TextView) grid.getAdapter().getView(start + today - 1, null, grid).findViewById(R.id.tvtext);
        assertEquals(String.valueOf(today), cell.getText().toString());
        // Today's cell is drawn in white once signed in.
        assertEquals(android.graphics.Color.WHITE, cell.getCurrentTextColor());
        // Another day of the month (yesterday, or day 2 when today is the 1st) had no sign-in, so
        // its text is not white.
        TextView other = (TextView) grid.getAdapter().getView(start + (today == 1 ? 1 : today - 2), null, grid).findViewById(R.id.tvtext);
        assertTrue(other.getCurrentTextColor() != android.graphics.Color.WHITE);
    }
}
