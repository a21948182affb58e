/*
 * Runs the 我的 tab's order jobs end to end under Robolectric. Each test logs an account in, taps
 * through to an order screen, and checks both what the screens show and what server.store() holds
 * afterwards. Screens are chained by reading the intent the previous activity started and building
 * that class with next(), which asserts the class first. Keeping the ActivityController lets
 * back() later drive a screen through restart so it reloads. List helpers treat the adapter as
 * holding one entry more than the data rows, and the payment test restores each static pay result
 * it changes in a finally block.
 */
package com.valrorix.www.Activity.Center;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valrorix.www.Activity.Detail.ChoicePayWayActivity;
import com.valrorix.www.Activity.Detail.DetailBankPayActivity;
import com.valrorix.www.Activity.Detail.EasyPayActivity;
import com.valrorix.www.Activity.Detail.UnionPayActivity;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.JobTest;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.nsyh001project.R;
import com.valrorix.www.nsyh001project.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay an order, my orders, bank transfer and evaluating bought goods, from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest extends JobTest {

    /** Logs in through the log-in screen and opens the 我的 tab. */
    private MainActivity mine(String mobile) {
        // Sets up the real log-in screen and submits the mobile with a fixed password.
        // MainActivity is built only after the wait sees the log-in screen finishing.
        final Activity login = Robolectric.setupActivity(CenterLoginActivity.class);
        type(login, R.id.cETloginName, mobile);
        type(login, R.id.cETloginPass, "123456");
        tap(login, R.id.cTVloginSoon);
        await(login::isFinishing);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Tapping nsTVMine switches MainActivity to the 我的 tab, whose rows (cRLmyOrder,
        // cRLdaifukuan and so on) the tests tap next.
        tap(main, R.id.nsTVMine);
        return main;
    }

    /** The screen the activity started last, created and resumed. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // can be read only once. A null here fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through creation to a resumed, visible state. The controller is
        // returned rather than the activity, so a caller can keep it and later bring the screen
        // back with back().
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits until the activity has started a screen of this type and builds it. */
    private static <T extends Activity> T await(Activity from, final Class<T> type) {
        // A one-element array holds the intent because the lambda cannot assign a local. Each poll
        // consumes what it reads, so the wait stops at the first non-null intent and keeps that
        // same intent for the class check.
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Brings a screen back from a screen it opened (onRestart reloads it). */
    private static <T extends Activity> T back(ActivityController<T> screen) {
        // Walks the lifecycle from resumed through pause, stop and restart back to resumed, as
        // when a screen opened on top finishes. Tests wait on the list again afterwards because
        // the screen reloads here.
        return screen.pause().stop().restart().resume().get();
    }

    /**
     * Waits for the adapter to exist and hold exactly rows entries plus one, so rows 10 means a
     * count of 11. column() never reads that last entry.
     */
    private static ListView list(Activity a, int id, final int rows) {
        final ListView list = (ListView) a.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() - 1 == rows);
        return list;
    }

    /** What row i of the list shows in the view with this id. */
    private static String row(ListView list, int i, int id) {
        // getView is asked for a fresh row with no convertView, so the text comes from a newly
        // bound row rather than from one already on screen.
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Collects one view's text from every data row, stopping before the adapter's last entry. The
     * order follows the list, so tests compare the result through List.toString(), as in [a, b].
     */
    private static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) out.add(row(list, i, id));
        return out;
    }

    /** Scrolls the list to its end and lets it load the next page. */
    private static void scrollToEnd(ListView list) {
        // The list itself is cast to OnScrollListener, so this only works on a list class that
        // listens to its own scrolling. onScroll is told first item 0, n visible and n total,
        // which puts the last entry in view, and then the idle state is reported. Idling the main
        // looper for 200 ms lets posted and delayed work run before the caller checks the count.
        int n = list.getAdapter().getCount();
        ((AbsListView.OnScrollListener) list).onScroll(list, 0, n, n);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private static void tapRow(ListView list, int i) {
        // Clicks with a freshly built row view and passes i as both position and id, so i counts
        // from the adapter's first entry.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Taps the view that shows this text (the nav bar's buttons have no id). */
    private static void tapText(Activity a, String text) {
        // Only the first match is clicked, so the text must pick out the wanted button before any
        // other view that shows it. With no match, get(0) throws IndexOutOfBoundsException. The
        // idle lets the click's posted work run.
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses the positive button of the most recent dialog. The cast throws ClassCastException if
     * that dialog is not an AlertDialog, and the idle lets the confirmed action run.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Scans the store's orders in turn. An unknown id fails the test with an AssertionError that
     * names it.
     */
    private static Store.Order order(String id) {
        for (Store.Order o : server.store().orders) if (o.id.equals(id)) return o;
        throw new AssertionError(id);
    }

    @Test
    public void payingAnOrderTakesTheCancelledPathUnlessThePayServiceSaysPaid() {
        MainActivity main = mine("13800000001");
        tap(main, R.id.cRLdaifukuan);
        CenterMyOrderSystemActivity unpaid = next(main, CenterMyOrderSystemActivity.class).get();
        // This account's 待付款 list holds one order, so row 0 is the order paid below.
        tapRow(list(unpaid, R.id.cJGLVOrderList, 1), 0);
        CenterMyOrderDetailActivity detail = next(unpaid, CenterMyOrderDetailActivity.class).get();
        awaitText(detail, R.id.buttonshow, "立即支付");
        tap(detail, R.id.buttonshow);
        // The intent to the pay-way screen is kept and reused: a new ChoicePayWayActivity is built
        // from it for every payment attempt, because the shadow hands each started intent out only
        // once.
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChoicePayWayActivity.class.getName(), payIntent.getComponent().getClassName());

        // Alipay: the stand-in answers cancelled (6001), then paid (9000) when the test says so.
        ChoicePayWayActivity pay = Robolectric.buildActivity(ChoicePayWayActivity.class, payIntent).setup().get();
        assertEquals("￥290.00", text(pay, R.id.dTVpaymoney));
        tap(pay, R.id.dLLpayeayalipay);
        awaitToast("支付失败!");
        // After the failed Alipay answer, the order list is started with a status extra holding
        // the four-character text "null", not a null reference, so two strings are compared.
        assertEquals("null", next(pay, CenterMyOrderSystemActivity.class).get().getIntent().getStringExtra("status"));
        // setResultStatus is static and outlives this test, so finally puts 6001 back even when an
        // assertion inside the try fails. Without that, later tests would see payments succeed.
        try {
            PayTask.setResultStatus("9000");
            pay = Robolectric.buildActivity(ChoicePayWayActivity.class, payIntent).setup().get();
            tap(pay, R.id.dLLpayeayalipay);
            awaitToast("支付成功");
        } finally {
            PayTask.setResultStatus("6001");
        }
        // The success screen's order number and amount match the order picked from the list.
        // WeChat below is checked against the same two values.
        CenterPaySuccessActivity paid = next(pay, CenterPaySuccessActivity.class).get();
        assertEquals("订单号：20240301001", text(paid, R.id.orderSn));
        assertEquals("￥290.00", text(paid, R.id.orderPrice));

        // WeChat: its callback screen gets cancelled (-2), then paid (0) when the test says so.
        pay = Robolectric.buildActivity(ChoicePayWayActivity.class, payIntent).setup().get();
        tap(pay, R.id.dLLpayeaytxpay);
        // await(pay, ...) polls until the callback screen has been started instead of reading the
        // next intent once. The cancel toast is then read directly as the latest toast.
        Activity callback = await(pay, WXPayEntryActivity.class);
        assertEquals("您取消了支付！", ShadowToast.getTextOfLatestToast());
        next(callback, CenterMyOrderSystemActivity.class);
        // As with Alipay, the static error code is 0 only for this attempt and goes back to -2 in
        // finally, so the cancelled answer stays the default for other tests.
        try {
            WXAPIFactory.setErrCode(0);
            pay = Robolectric.buildActivity(ChoicePayWayActivity.class, payIntent).setup().get();
            tap(pay, R.id.dLLpayeaytxpay);
            callback = await(pay, WXPayEntryActivity.class);
        } finally {
            WXAPIFactory.setErrCode(-2);
        }
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        paid = next(callback, CenterPaySuccessActivity.class).get();
        assertEquals("订单号：20240301001", text(paid, R.id.orderSn));
        assertEquals("￥290.00", text(paid, R.id.orderPrice));
        // Only the pay services were told; the store has no payment for the order.
        assertEquals("0", order("o1").status);

        // UnionPay: its pay page under the address setting; the page's "failed" answer leads to the orders.
        pay = Robolectric.buildActivity(ChoicePayWayActivity.class, payIntent).setup().get();
        tap(pay, R.id.dLLpayeayUnionpay);
        UnionPayActivity union = next(pay, UnionPayActivity.class).get();
        WebView page = (WebView) union.findViewById(R.id.unionPayShow);
        // The page address is the server base URL plus a path ending in the order number from the
        // list, with is_app=1.
        assertEquals(server.baseUrl() + "home/ypay/show/orderSn/20240301001?is_app=1", shadowOf(page).getLastLoadedUrl());
        // The web client is handed a link in the app's own nsyh scheme, as if the page had
        // navigated to it. The screen's answer shows as the latest toast, and the order list is
        // the next screen started.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "nsyh://com.nsyh.app?type=11&param=2");
        assertEquals("支付失败~", ShadowToast.getTextOfLatestToast());
        next(union, CenterMyOrderSystemActivity.class);

        // Bank pay (after an order placed for bank transfer) and YeePay (nothing starts it), by intent.
        DetailBankPayActivity bank = Robolectric.buildActivity(DetailBankPayActivity.class, new Intent(app(), DetailBankPayActivity.class)
                .putExtra("total", "89.70").putExtra("orderID", "20240320004").putExtra("orderSn", "o4")).setup().get();
        // The two texts are joined with one space, so a single assertion checks both the amount
        // from the total extra and the number from the orderID extra.
        assertEquals("￥89.70 20240320004", text(bank, R.id.dTVmustpay) + " " + text(bank, R.id.dTVorderid));
        tap(bank, R.id.dTVlookorder);
        next(bank, CenterMyOrderSystemActivity.class);
        EasyPayActivity yee = Robolectric.buildActivity(EasyPayActivity.class, new Intent(app(), EasyPayActivity.class)
                .putExtra("ordernum", "20240301001").putExtra("orderId", "o1").putExtra("total", "290.00")).setup().get();
        // EasyPayActivity starts a browser view intent during setup without any tap, so the next
        // started intent is already there. Only the start of the URL is checked, up to the amount
        // and request id.
        Intent browser = shadowOf(yee).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith(server.baseUrl() + "home/ybpay/ybpayindex?amount=290.00&requestid=20240301001"));
    }

    @Test
    public void myOrdersPageByStatusAndTheDetailCancelsConfirmsAndRefunds() {
        MainActivity main = mine("13800000002");
        tap(main, R.id.cRLmyOrder);
        CenterMyOrderSystemActivity all = next(main, CenterMyOrderSystemActivity.class).get();
        // This account's full list first shows 10 orders, newest order number first. Row 0 is a
        // paid order with two items.
        ListView orders = list(all, R.id.cJGLVOrderList, 10);
        assertEquals("20240319005", row(orders, 0, R.id.orderSn));
        assertEquals("付款成功", row(orders, 0, R.id.orderStatus));
        assertEquals("￥33.60", row(orders, 0, R.id.orderAmount));
        assertEquals("× 2", row(orders, 0, R.id.goodsnumber));
        // The first scroll to the end loads one more order, giving 11 rows and an adapter count of
        // 12. The second scroll finds nothing more and shows the toast, and the count stays 12.
        scrollToEnd(orders);
        list(all, R.id.cJGLVOrderList, 11);
        assertEquals("20240309015", row(orders, 10, R.id.orderSn));
        scrollToEnd(orders);
        awaitToast("没有更多订单了");
        assertEquals(12, orders.getAdapter().getCount());

        // 待付款: the unpaid ones; cancelling one gives its balance part back and takes it off the list.
        tap(main, R.id.cRLdaifukuan);
        // The controller is kept so this list can be brought back with back() after the detail
        // screen finishes.
        ActivityController<CenterMyOrderSystemActivity> unpaid = next(main, CenterMyOrderSystemActivity.class);
        orders = list(unpaid.get(), R.id.cJGLVOrderList, 2);
        assertEquals("[20240318006, 20240311013]", column(orders, R.id.orderSn).toString());
        tapRow(orders, 0);
        CenterMyOrderDetailActivity detail = next(unpaid.get(), CenterMyOrderDetailActivity.class).get();
        awaitText(detail, R.id.orderSn, "20240318006");
        // The detail's figures trace to the total: goods 98.00 plus freight 5.00, less coupon
        // 10.00 and balance 20.00, gives 73.00.
        assertEquals("98.00 5.00 10.00 20.00 73.00", text(detail, R.id.goodsPrice) + " " + text(detail, R.id.freight) + " "
                + text(detail, R.id.coupon) + " " + text(detail, R.id.balance) + " " + text(detail, R.id.totalMoney));
        assertEquals("立即支付", text(detail, R.id.buttonshow));
        // confirmDialog presses the positive button of the cancel dialog. The store is read only
        // after the detail finishes, and the account balance is compared with the 20.00 balance
        // part within a delta of 0.001 because it is a double.
        tap(detail, R.id.cTVcancelOrder);
        confirmDialog();
        await(detail::isFinishing);
        assertEquals("11", order("o6").status);
        assertEquals(20, server.store().account("13800000002").balance, 0.001);
        // back() restarts the 待付款 screen, which reloads to one row: the other unpaid order.
        orders = list(back(unpaid), R.id.cJGLVOrderList, 1);
        assertEquals("20240311013", row(orders, 0, R.id.orderSn));

        // 待收货: confirm receipt of a shipped order, ask a refund of a paid one.
        tap(main, R.id.cRLdaishouhuo);
        ActivityController<CenterMyOrderSystemActivity> receiving = next(main, CenterMyOrderSystemActivity.class);
        // The 待收货 list holds five orders. Row 1's button reads 确认收货, while row 0's detail offers a
        // refund further on.
        orders = list(receiving.get(), R.id.cJGLVOrderList, 5);
        assertEquals("[20240319005, 20240317007, 20240316008, 20240310014, 20240309015]", column(orders, R.id.orderSn).toString());
        assertEquals("确认收货", row(orders, 1, R.id.cTVshowButton));
        tapRow(orders, 1);
        detail = next(receiving.get(), CenterMyOrderDetailActivity.class).get();
        awaitText(detail, R.id.buttonshow, "确认收货");
        tap(detail, R.id.buttonshow);
        confirmDialog();
        await(detail::isFinishing);
        assertEquals("8", order("o7").status);
        // After the confirm the list reloads to 4 rows, so row 0 is still order 20240319005 (o5),
        // whose detail button reads 申请退款.
        orders = list(back(receiving), R.id.cJGLVOrderList, 4);
        tapRow(orders, 0);
        detail = next(receiving.get(), CenterMyOrderDetailActivity.class).get();
        awaitText(detail, R.id.buttonshow, "申请退款");
        tap(detail, R.id.buttonshow);
        confirmDialog();
        await(detail::isFinishing);
        assertEquals("14", order("o5").status);
        // With o5 refunded and o7 received, three orders remain in 待收货.
        orders = list(back(receiving), R.id.cJGLVOrderList, 3);
        assertEquals("[20240316008, 20240310014, 20240309015]", column(orders, R.id.orderSn).toString());
        tap(main, R.id.cRLmyOrder);
        orders = list(next(main, CenterMyOrderSystemActivity.class).get(), R.id.cJGLVOrderList, 10);
        // The full list is newest first, so its first three rows are o5, o6 and o7. Their status
        // texts show the refund, the cancel and the receipt made above.
        assertEquals("[退款待初审, 已取消, 确认收货]", column(orders, R.id.orderStatus).subList(0, 3).toString());
    }

    @Test
    public void bankTransferOrderTakesTheRemittanceShowsItAndChangesIt() {
        MainActivity main = mine("13800000004");
        tap(main, R.id.cRLdaifukuan);
        CenterMyOrderSystemActivity unpaid = next(main, CenterMyOrderSystemActivity.class).get();
        // This account's one unpaid order was placed for bank transfer, so its detail button reads
        // 填写转账信息 rather than 立即支付.
        tapRow(list(unpaid, R.id.cJGLVOrderList, 1), 0);
        ActivityController<CenterMyOrderDetailActivity> detail = next(unpaid, CenterMyOrderDetailActivity.class);
        awaitText(detail.get(), R.id.buttonshow, "填写转账信息");
        assertEquals("银行转账", text(detail.get(), R.id.payType));
        tap(detail.get(), R.id.buttonshow);

        CenterBankTransferActivity form = next(detail.get(), CenterBankTransferActivity.class).get();
        // The submit button has no id and is found by its text. Submitting the empty form stops at
        // the first required field, the remitter's name.
        tapText(form, "提交");
        awaitToast("请填写汇款人姓名！");
        type(form, R.id.cETbankName, "张三");
        // DatePicker months count from 0, so updateDate(2024, 2, 21) picks 21 March, and the field
        // shows 2024-03-21 once the dialog is confirmed.
        tap(form, R.id.cTVchooseTime);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datepicker)).updateDate(2024, 2, 21);
        confirmDialog();
        assertEquals("2024-03-21", text(form, R.id.cTVchooseTime));
        type(form, R.id.cETbankAccount, "6222021234567890");
        type(form, R.id.cETbankMoney, "89.70");
        type(form, R.id.cETbanksn, "BT001");
        tapText(form, "提交");
        awaitToast("提交成功！");
        assertTrue(form.isFinishing());
        // The store now holds status 18 and the five transfer fields under their keys. The
        // expected string is the map's toString, so it also fixes the order of the keys.
        Store.Order o4 = order("o4");
        assertEquals("18", o4.status);
        assertEquals("{buyerUser=张三, notifyTime=2024-03-21, buyerId=6222021234567890, totalFee=89.70, tradeNo=BT001}",
                o4.transfer.toString());

        // back() restarts the detail screen so it reloads the order: the button now reads 查看转账信息
        // and the status reads 待确认.
        CenterMyOrderDetailActivity shown = back(detail);
        awaitText(shown, R.id.buttonshow, "查看转账信息");
        assertEquals("待确认", text(shown, R.id.status));
        tap(shown, R.id.buttonshow);
        CenterBankTransferShowActivity info = next(shown, CenterBankTransferShowActivity.class).get();
        awaitText(info, R.id.cTVbankName, "汇款人：张三");
        assertEquals("汇款金额：￥89.70", text(info, R.id.cTVbankMoney));
        assertEquals("汇款流水号：BT001", text(info, R.id.cTVbankSn));
        // 更改 is the info screen's nav-bar button, and it opens the same form filled with the
        // stored transfer.
        tapText(info, "更改");

        CenterBankTransferActivity change = next(info, CenterBankTransferActivity.class).get();
        awaitText(change, R.id.cETbankName, "张三");
        assertEquals("2024-03-21", text(change, R.id.cTVchooseTime));
        type(change, R.id.cETbanksn, "BT002");
        // On the change form the submit button reads 更改 rather than 提交. Only the serial number is
        // retyped, so the account field keeps its earlier value.
        tapText(change, "更改");
        awaitToast("更改成功！");
        // o4 was fetched before the change, so these reads see the new serial number only if the
        // store changes that same Order object.
        assertEquals("BT002", o4.transfer.get("tradeNo"));
        assertEquals("6222021234567890", o4.transfer.get("buyerId"));
    }

    @Test
    public void evaluatingABoughtGoodsStoresItsStarsAndTakesItOffTheList() {
        MainActivity main = mine("13800000001");
        tap(main, R.id.cRLdaipingjia);
        ActivityController<CenterMyEvaluationActivity> toRate = next(main, CenterMyEvaluationActivity.class);
        // The account has two bought goods waiting for a rating, and row 0 is the one rated below.
        ListView goods = list(toRate.get(), R.id.cJGLVnoEvaluvtion, 2);
        assertEquals("[沃土 大量元素水溶肥 5kg, 绿盾 吡虫啉杀虫剂 100g]", column(goods, R.id.goodsName).toString());
        tapRow(goods, 0);

        CenterMyevaDetailActivity rate = next(toRate.get(), CenterMyevaDetailActivity.class).get();
        // A submit with no text is refused with a toast. rd14 is tapped and text typed before the
        // second submit.
        tap(rate, R.id.submiteva);
        awaitToast("请输入商品评价！");
        tap(rate, R.id.rd14);
        type(rate, R.id.inputDec, "肥效不错，溶解快");
        tap(rate, R.id.submiteva);
        awaitToast("评价成功！");
        assertTrue(rate.isFinishing());
        // o3's first item is marked evaluated while the order's own evaluated flag stays false.
        Store.Order o3 = order("o3");
        assertTrue(o3.items.get(0).evaluated);
        assertEquals(false, o3.evaluated);

        // After back() the to-rate list reloads with only the goods not yet rated.
        goods = list(back(toRate), R.id.cJGLVnoEvaluvtion, 1);
        assertEquals("绿盾 吡虫啉杀虫剂 100g", row(goods, 0, R.id.goodsName));

        // The goods' comments page, from the order's goods row, shows the comment.
        tap(main, R.id.cRLmyOrder);
        CenterMyOrderSystemActivity all = next(main, CenterMyOrderSystemActivity.class).get();
        ListView orders = list(all, R.id.cJGLVOrderList, 3);
        // The order row is found by its number through column(). indexOf gives -1 if the number is
        // missing, which tapRow cannot click.
        tapRow(orders, column(orders, R.id.orderSn).indexOf("20240210003"));
        CenterMyOrderDetailActivity detail = next(all, CenterMyOrderDetailActivity.class).get();
        // The order's goods list holds two rows, and tapping row 0 opens that goods' page.
        tapRow(list(detail, R.id.cJGLVgoodsList, 2), 0);
        DetailGoodsEvaluateActivity goodsPage = next(detail, DetailGoodsEvaluateActivity.class).get();
        tap(goodsPage, R.id.dTVevaluatetab);
        ViewPager pages = (ViewPager) goodsPage.findViewById(R.id.dVPgoodsevaluate);
        View page = null;
        // The comments page is found by looking for dLVevaluatelist in each ViewPager child. If
        // several hold it the last one wins, and if none does, page stays null.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.dLVevaluatelist) != null) page = pages.getChildAt(i);
        }
        // A final copy is needed because the lambda cannot capture page, which the loop assigns.
        final View commentsPage = page;
        // The total is awaited before anything is read. Both the total and the good-rating count
        // are 2: the new comment plus one other.
        await(() -> "2".equals(((TextView) commentsPage.findViewById(R.id.dTVallevacount)).getText().toString()));
        assertEquals("2", ((TextView) page.findViewById(R.id.dTVgoodevacount)).getText().toString());
        // The comments live in the pull-to-refresh wrapper's inner ListView. Rows without a
        // content view are skipped, so only comment rows are collected, each as name：content.
        ListView comments = ((PullToRefreshListView) page.findViewById(R.id.dLVevaluatelist)).getRefreshableView();
        List<String> said = new ArrayList<>();
        for (int i = 0; i < comments.getAdapter().getCount(); i++) {
            View r = comments.getAdapter().getView(i, null, comments);
            if (r.findViewById(R.id.dTVevaluatecontent) != null) {
                said.add(((TextView) r.findViewById(R.id.dTVevaname)).getText() + "："
                        + ((TextView) r.findViewById(R.id.dTVevaluatecontent)).getText());
            }
        }
        assertEquals("[测试用户一：肥效不错，溶解快, 临沭老王：溶解快]", said.toString());
    }
}
