/*
 * Drives the order-confirm screens, the older confirm screens, the address forms and the voucher
 * chooser under Robolectric, then checks both the views and the in-process server store. Each test
 * logs in, builds a screen from an intent, taps views and waits for text. It then reads the
 * orders, cart lines, addresses and coupons back from server.store(). The started and result
 * helpers link screens together: started consumes the next started intent and builds that
 * activity, and result passes a finished chooser's code and data back to the screen that opened
 * it. The store and the isHelpOrder mark are reset for every test.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrorix.www.Activity.Center.CenterPaySuccessActivity;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.JobTest;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpSenderWarpper;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.data.PrefsHelper;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm order, the older confirm screens, receiving addresses and vouchers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends JobTest {

    /** Each job starts from the seeded store: placing an order empties the cart the others bill. */
    @Rule
    public final ExternalResource freshStore = freshStore();

    /**
     * Runs before every test, so the mark the promoter test turns on cannot leave the confirm
     * screen in help-order mode for the next test.
     */
    @Before
    public void noHelpOrder() {
        PrefsHelper.setMark(app(), "isHelpOrder", false); // as SplashActivity sets it at each start
    }

    /** The rows the cart's 结算 hands on: the selected rows of v1/cart/cart-list. */
    private static ArrayList<ShopCartBean.DataBean.GoodsListBean> selectedCartRows() {
        // Uses the session id that logIn stored, so callers must log in first.
        JGHttpSenderWarpper cart = new JGHttpSenderWarpper("v1/cart/cart-list", true, app());
        cart.addParam("jsessionId", PrefsHelper.getString(app(), "jsessionId"));
        cart.addParam("state", "1");
        String json = cart.sendMsg(HttpParamValues.getHttpAddress("v1/cart/cart-list"));
        // Copied into an ArrayList so that the callers' cast to Serializable holds whatever List
        // type Gson produced.
        return new ArrayList<>(new Gson().fromJson(json, ShopCartBean.class).getData().getGoodsList());
    }

    /** Logs in and opens the confirm-order screen as the cart's 结算 does; waits for its bill. */
    private static ActivityController<DetailConfimOrderActivity> confirmOrder(String mobile) {
        // Must come first, because selectedCartRows and the confirm screen both use the session it
        // saves.
        logIn(mobile, "123456");
        Intent intent = new Intent(app(), DetailConfimOrderActivity.class);
        intent.putExtra("goodslist", (Serializable) selectedCartRows());
        // setup() runs create, start and resume, so the screen's first requests are already under
        // way before the taps below.
        ActivityController<DetailConfimOrderActivity> c = Robolectric.buildActivity(DetailConfimOrderActivity.class, intent).setup();
        // Every test then starts from home delivery and online payment, and the first test's
        // prices assume this choice.
        tap(c.get(), R.id.soTVsendhome);
        tap(c.get(), R.id.soTVpayonline);
        return c;
    }

    /**
     * Polls until the given screen has started something, checks that it is the expected class,
     * then builds and sets up that activity from the same intent so its extras are the caller's.
     * getNextStartedActivity consumes the intent, so peeking for a later result must happen before
     * this call.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // A one-slot array, because the lambda can only capture effectively final locals but still
        // has to hand the intent out.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Hands the result a chooser finished with back to the screen that started it. */
    private static void result(Activity to, Intent request, Activity chooser) {
        // Fails early if the chooser has not finished, so the code and data passed on are the ones
        // it set when it finished.
        assertTrue(chooser.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Runs the receiving screen's result handling and anything it posts before the caller
        // checks views.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until the adapter exists and holds exactly this many rows, so later row checks read a
     * list that has settled.
     */
    private static ListView list(Activity a, int id, int rows) {
        final ListView list = (ListView) a.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /**
     * Inflates row i fresh, with no recycled view, and reads one TextView from it.
     */
    private static String row(ListView list, int i, int id) {
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Keeps the lines owned by this mobile, in the order the store holds them.
     */
    private static List<Store.CartLine> cart(String mobile) {
        List<Store.CartLine> l = new ArrayList<>();
        for (Store.CartLine c : server.store().carts) if (c.mobile.equals(mobile)) l.add(c);
        return l;
    }

    /**
     * Treats the newest order as the one just placed; an empty list throws
     * IndexOutOfBoundsException.
     */
    private static Store.Order lastOrder() {
        List<Store.Order> orders = server.store().orders;
        return orders.get(orders.size() - 1);
    }

    @Test
    public void confirmOrderBillsTheCartRowsAndSubmitOpensThePayScreen() {
        DetailConfimOrderActivity confirm = confirmOrder("13800000001").get();
        // 2 x 145 + the 春耕施肥套餐 package (135 + 65); 满 300 减 20; 配送到家 free.
        awaitText(confirm, R.id.soTVmustbepay, "￥470.00");
        // Goods come to 2 x 145 + 200 = 490; taking off the reduction of 20 gives the 470 awaited
        // above.
        assertEquals("￥490.00", text(confirm, R.id.shTVgoodsprice));
        assertEquals("￥20.00", text(confirm, R.id.soTVfullminus));
        assertEquals("共3件", text(confirm, R.id.soTVgroupcount));
        assertEquals("山东省临沂市临沭县城关镇1号", text(confirm, R.id.shTVsendaddress));
        assertEquals("测试用户一", text(confirm, R.id.shTVrecivename));

        // Choosing soTVtransationself adds a freight of 15: 470 + 15 = 485, the same total later
        // sent to the pay screen.
        tap(confirm, R.id.soTVtransationself);
        awaitText(confirm, R.id.soTVmustbepay, "￥485.00");
        assertEquals("￥15.00", text(confirm, R.id.soTVtransationmoney));

        tap(confirm, R.id.dLLmanygoods);
        // Only two rows appear although the count label says three items, because the first line
        // carries quantity 2 and the package is one row at its 200 sum.
        ListView goods = list(started(confirm, DetailGoodsListOkActivity.class), R.id.dLVgoodslist, 2);
        assertEquals("沃土 硫酸钾复合肥 15-15-15 50kg", row(goods, 0, R.id.dTVgoodslistname));
        assertEquals("x2", row(goods, 0, R.id.dTVgoodslistgoodscount));
        assertEquals("春耕施肥套餐", row(goods, 1, R.id.dTVgoodslistname));
        assertEquals("￥200.00", row(goods, 1, R.id.dTVgoodslistprice));

        tap(confirm, R.id.soTVconfimpay);
        ChoicePayWayActivity pay = started(confirm, ChoicePayWayActivity.class);
        // The order is read from the store right after the pay screen starts, and its id and total
        // must match that screen's extras.
        Store.Order order = lastOrder();
        assertEquals(order.id, pay.getIntent().getStringExtra("orderID"));
        assertEquals("485.00", pay.getIntent().getStringExtra("total"));
        assertEquals("0", order.status);
        assertEquals(485, order.toPay(), 0.001);
        assertEquals(2, order.items.size());
        // This delivery type is recorded for the option tapped earlier.
        assertEquals("2", order.deliverType);
        // After submitting, only unselected lines remain in this user's cart, two of them.
        List<Store.CartLine> left = cart("13800000001");
        assertEquals(2, left.size());
        for (Store.CartLine c : left) assertFalse(c.selected);
    }

    @Test
    public void balanceAsksThePayPasswordAndPaysTheWholeOrder() {
        // 500 covers the whole 470 bill, so balance can pay all of it.
        server.store().account("13800000001").balance = 500;
        DetailConfimOrderActivity confirm = confirmOrder("13800000001").get();
        awaitText(confirm, R.id.soTVmustbepay, "￥470.00");
        assertEquals("¥500.00", text(confirm, R.id.dTVbalancemoney));
        tap(confirm, R.id.dTVpaywithbalance);
        // Paying with balance moves the whole 470 from the must-pay figure into the balance-paid
        // figure.
        awaitText(confirm, R.id.soTVmustbepay, "￥0.00");
        assertEquals("￥470.00", text(confirm, R.id.soTVpayleftmoney));

        // Counted before submitting, so the check after a wrong password can prove that no order
        // was placed.
        int orders = server.store().orders.size();
        tap(confirm, R.id.soTVconfimpay);
        Dialog pass = ShadowDialog.getLatestDialog();
        // A wrong password only shows the failure toast. The same dialog stays open and is reused
        // for the right password.
        payPassword(pass, "000000");
        awaitToast("余额支付密码验证失败，稍后再试一下哦~");
        assertEquals(orders, server.store().orders.size());
        payPassword(pass, "135790");
        // A whole balance payment goes straight to the success screen instead of the pay-way
        // screen; 500 - 470 = 30 is left on the account.
        CenterPaySuccessActivity paid = started(confirm, CenterPaySuccessActivity.class);
        Store.Order order = lastOrder();
        assertEquals("订单号：" + order.sn, text(paid, R.id.orderSn));
        assertEquals("3", order.status);
        assertEquals(470, order.balance, 0.001);
        assertEquals(30, server.store().account("13800000001").balance, 0.001);
    }

    /** Types six digits into the open pay-password dialog and confirms. */
    private static void payPassword(Dialog d, String digits) {
        // One digit goes into each box, in order, so the string needs at least six characters or
        // substring throws.
        int[] boxes = {R.id.passchart1, R.id.passchart2, R.id.passchart3, R.id.passchart4, R.id.passchart5, R.id.passchart6};
        for (int i = 0; i < 6; i++) ((TextView) d.findViewById(boxes[i])).setText(digits.substring(i, i + 1));
        d.findViewById(R.id.pop_pass_set_sure).performClick();
        // Lets the confirm click's posted work run before the caller waits.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void promoterPlacesTheOrderForAPickedMember() {
        // As 帮人下单 in the promoter centre and the 我的 tab (its promoter id from user/personal) leave them.
        PrefsHelper.setMark(app(), "isHelpOrder", true);
        PrefsHelper.setInt(app(), "oneproId", 2001);
        DetailConfimOrderActivity confirm = confirmOrder("13500000001").get();
        // This account's cart bills 340.
        awaitText(confirm, R.id.soTVmustbepay, "￥340.00");
        assertEquals("王推广", text(confirm, R.id.dTVhelpname));

        tap(confirm, R.id.dTVhelpmore);
        // Peeks without consuming, so the same request can be handed back with the result; started
        // then consumes it.
        Intent request = shadowOf(confirm).peekNextStartedActivity();
        ChoiceOrderPeople people = started(confirm, ChoiceOrderPeople.class);
        ListView members = (ListView) people.findViewById(R.id.cJGLVmemberlist);
        // Footer views are excluded from the count, so three means three member rows.
        await(() -> members.getAdapter() != null && members.getAdapter().getCount() - members.getFooterViewsCount() == 3);
        members.performItemClick(null, 0, 0);
        result(confirm, request, people);
        // Once the result arrives, the screen swaps in the picked member's address, name and
        // phone.
        awaitText(confirm, R.id.shTVsendaddress, "山东省临沂市临沭县大兴村3组");
        assertEquals("张三", text(confirm, R.id.dTVhelpname));
        assertEquals("13400000001", text(confirm, R.id.dTVhelpnumber));

        tap(confirm, R.id.soTVconfimpay);
        started(confirm, ChoicePayWayActivity.class);
        Store.Order order = lastOrder();
        // The order belongs to the picked member, placedBy records the promoter, and the
        // promoter's own cart ends up empty.
        assertEquals("13400000001", order.mobile);
        assertEquals("13500000001", order.placedBy);
        assertEquals("张三", order.contact);
        assertTrue(cart("13500000001").isEmpty());
    }

    @Test
    public void olderConfirmScreensOpenByIntentAndPlaceTheOrderOnTheOldRoutes() {
        logIn("13800000001", "123456");
        Intent intent = new Intent(app(), ShopConfimAddrOneGoodsActivity.class);
        intent.putExtra("goodslist", (Serializable) selectedCartRows());
        // Built directly from the intent; its address and bill load from the rows passed in.
        ShopConfimAddrOneGoodsActivity one = Robolectric.buildActivity(ShopConfimAddrOneGoodsActivity.class, intent).setup().get();
        awaitText(one, R.id.shTVsendaddress, "山东省临沂市临沭县城关镇1号");
        assertEquals("￥490.00", text(one, R.id.shTVgoodsprice));
        assertEquals("共3件", text(one, R.id.soTVgroupcount));

        tap(one, R.id.dLLmanygoods);
        ShopGoodsListActivity goodsList = started(one, ShopGoodsListActivity.class);
        assertEquals(2, ((ListView) goodsList.findViewById(R.id.shLVgoodsdetail)).getAdapter().getCount());

        // Built with delivery "2", the bill adds the 15 freight: 470 + 15 = 485.
        Intent bill = new Intent(app(), DetailConfirmOrderActivity.class);
        bill.putExtra("delivery", "2");
        bill.putExtra("payType", "7");
        DetailConfirmOrderActivity summary = Robolectric.buildActivity(DetailConfirmOrderActivity.class, bill).setup().get();
        awaitText(summary, R.id.dTVconfirmtotal, "￥485.00");
        assertEquals("15.00", text(summary, R.id.dTVconfirmfreight));
        assertEquals("测试用户一", text(summary, R.id.dTVconfirmname));

        // Submitting here places the order and opens DetailConfirmOrderActivity with the order
        // number. The stored order amount is 470, without freight.
        tap(one, R.id.soTVconfimpay);
        DetailConfirmOrderActivity placed = started(one, DetailConfirmOrderActivity.class);
        Store.Order order = lastOrder();
        assertEquals("订单编号：" + order.sn, text(placed, R.id.dTVconfirmordersn));
        assertEquals(470, order.orderAmount(), 0.001);
        assertEquals("测试用户一", order.contact);
        assertEquals(2, cart("13800000001").size());

        Intent many = new Intent(app(), ShopConfimManyGoodsActivity.class);
        // Even with an empty goods list, this screen loads the default address, showing only its
        // street part, and the phone.
        many.putExtra("goodslist", new ArrayList<ShopCartBean.DataBean.GoodsListBean>());
        ShopConfimManyGoodsActivity manyGoods = Robolectric.buildActivity(ShopConfimManyGoodsActivity.class, many).setup().get();
        awaitText(manyGoods, R.id.shTVsendaddress, "城关镇1号");
        assertEquals("13800000001", text(manyGoods, R.id.shTVrecievephone));

        // Set up with no extras; tapping the address area starts DetailConfirmOrderActivity.
        ShopConfimNoAddressActivity noAddress = Robolectric.setupActivity(ShopConfimNoAddressActivity.class);
        tap(noAddress, R.id.dLLchoicereceiveaddr);
        started(noAddress, DetailConfirmOrderActivity.class);
        // Only checks that this screen can be created and set up without extras.
        Robolectric.setupActivity(DetailGoodsListActivity.class);
    }

    @Test
    public void addressesAreListedAddedEditedDeletedAndThePickedOneGoesIntoTheBill() {
        ActivityController<DetailConfimOrderActivity> c = confirmOrder("13800000001");
        DetailConfimOrderActivity confirm = c.get();
        awaitText(confirm, R.id.shTVsendaddress, "山东省临沂市临沭县城关镇1号");
        tap(confirm, R.id.dLLchoicereceiveaddr);
        Intent request = shadowOf(confirm).peekNextStartedActivity();
        // Kept as a controller so that cycling its lifecycle later makes it reload the list.
        ActivityController<ChoiceReceiveAddressActivity> chooser = Robolectric.buildActivity(
                ChoiceReceiveAddressActivity.class, shadowOf(confirm).getNextStartedActivity()).setup();
        ListView addresses = list(chooser.get(), R.id.shLVchoicereceiveaddr, 2);
        assertEquals("测试用户一", row(addresses, 0, R.id.shTVreceivename));
        assertEquals("13800000011", row(addresses, 1, R.id.shTVreceivephone));

        tap(chooser.get(), R.id.dTVfootnew);
        DetailAddAddressActivity add = started(chooser.get(), DetailAddAddressActivity.class);
        // An empty form is rejected on the name first.
        tap(add, R.id.cTVsure);
        awaitToast("请输入姓名！");
        type(add, R.id.cETname, "李大姐");
        type(add, R.id.cETtel, "13800000022");
        type(add, R.id.cETaddress, "官庄镇6号");
        // The first province tap is sent while requests go to an unreachable address. The form's
        // dialog has to close on that failure before the real picks start.
        sendingTo(unreachableAddress(), () -> tap(add, R.id.showsheng));
        awaitClosed(add.dialog);
        // Province, city and county are picked in that order.
        pickArea(add, R.id.showsheng, "河南省");
        pickArea(add, R.id.showshi, "郑州市");
        pickArea(add, R.id.showxian, "中牟县");
        tap(add, R.id.cTVsure);
        awaitToast("添加成功！");
        assertTrue(add.isFinishing());

        // Cycling pause, stop, restart and resume refetches the list, which now has three rows
        // with the new address last.
        chooser.pause().stop().restart().resume();
        addresses = list(chooser.get(), R.id.shLVchoicereceiveaddr, 3);
        assertEquals("河南省郑州市中牟县官庄镇6号", row(addresses, 2, R.id.shTVreceiveaddr));
        assertEquals("山东省临沂市临沭县城关镇1号", row(addresses, 0, R.id.shTVreceiveaddr));

        // The edit icon on row 1 opens the form already filled with that address.
        addresses.getAdapter().getView(1, null, addresses).findViewById(R.id.shIVeditmenu).performClick();
        DetailAddAddressActivity edit = started(chooser.get(), DetailAddAddressActivity.class);
        assertEquals("王大伯", text(edit, R.id.cETname));
        type(edit, R.id.cETaddress, "港沟街道99号");
        tap(edit, R.id.cTVsure);
        awaitToast("修改成功！");
        Store.Address edited = address("王大伯");
        assertEquals("港沟街道99号", edited.address);
        // Editing leaves fixed set on the edited address, while the new address keeps it unset.
        assertTrue(edited.fixed);
        assertFalse(address("李大姐").fixed);

        chooser.pause().stop().restart().resume();
        addresses = list(chooser.get(), R.id.shLVchoicereceiveaddr, 3);
        // Long-pressing row 2 opens a confirm dialog, and its negative button is the one that
        // deletes.
        addresses.getOnItemLongClickListener().onItemLongClick(addresses, null, 2, 2);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitToast("删除成功");
        assertNull(address("李大姐"));
        list(chooser.get(), R.id.shLVchoicereceiveaddr, 2);

        // The select icon on row 1 sets the chooser's result and finishes it. The confirm screen
        // then shows the edited address and that row's phone.
        addresses.getAdapter().getView(1, null, addresses).findViewById(R.id.shIVisselectnow).performClick();
        result(confirm, request, chooser.get());
        awaitText(confirm, R.id.shTVsendaddress, "山东省济南市历城区港沟街道99号");
        assertEquals("13800000011", text(confirm, R.id.shTVrecievephone));

        // The standalone area picker returns three names and the picked county's id as extras.
        ChoiceSendAddreActivity picker = Robolectric.setupActivity(ChoiceSendAddreActivity.class);
        pickRow(picker, R.id.dLVchoiceprovince, "山东省");
        pickRow(picker, R.id.dLVchoicecity, "临沂市");
        pickRow(picker, R.id.dLVchoicecountry, "兰山区");
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("山东省临沂市兰山区", picked.getStringExtra("province") + picked.getStringExtra("city")
                + picked.getStringExtra("country"));
        assertEquals("1071", picked.getStringExtra("countryId"));
    }

    /**
     * Returns the first match by name, or null once the address is deleted; the delete check
     * relies on that.
     */
    private static Store.Address address(String name) {
        for (Store.Address a : server.store().addresses) if (a.name.equals(name)) return a;
        return null;
    }

    /** Taps an area field of the address form and picks the named area in the list it shows. */
    private static void pickArea(Activity form, int field, String name) {
        // Remembered so the wait below can tell the newly shown dialog from an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(form, field);
        // Rows can only be matched once a new dialog shows its list with an adapter set.
        await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(com.dreamsxuan.www.R.id.blend_dialog_nextview) != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(com.dreamsxuan.www.R.id.blend_dialog_nextview)).getAdapter() != null);
        ListView areas = (ListView) ShadowDialog.getLatestDialog().findViewById(com.dreamsxuan.www.R.id.blend_dialog_nextview);
        // Compares the adapter items themselves with the name, so each item must equal the string
        // exactly; finding no match fails the test.
        for (int i = 0; i < areas.getAdapter().getCount(); i++)
            if (name.equals(areas.getAdapter().getItem(i))) {
                areas.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no " + name);
    }

    /** Waits for the picker's list and taps the named area. */
    private static void pickRow(Activity picker, int id, String name) {
        final ListView l = (ListView) picker.findViewById(id);
        // Waits for at least one row, since this picker's lists fill after the screen opens.
        await(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        // Matches on each row's soTVaddr text rather than the adapter item.
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (row(l, i, R.id.soTVaddr).equals(name)) {
                l.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no " + name);
    }

    @Test
    public void theVoucherThePickAllowsLowersTheBillAndIsUsedByTheOrder() {
        DetailConfimOrderActivity confirm = confirmOrder("13800000001").get();
        awaitText(confirm, R.id.soTVmustbepay, "￥470.00");
        tap(confirm, R.id.dRVchoicecoupon);
        Intent request = shadowOf(confirm).peekNextStartedActivity();
        // The coupon request carries the county id of the bill's address.
        assertEquals("1079", request.getStringExtra("countyId"));
        ChoiceCouponActivity coupons = started(confirm, ChoiceCouponActivity.class);
        // k1 (满100减10) only: k2 is used, k3 past its date, k21 needs 1000.
        ListView list = list(coupons, R.id.soLVchoicecoupon, 1);
        assertEquals("￥10.00", row(list, 0, R.id.soTVcouponnumer));
        assertEquals("有效期：至2099-12-31", row(list, 0, R.id.soTVcouponstarttime));

        // Tapping the status icon selects this voucher and finishes the chooser.
        list.getAdapter().getView(0, null, list).findViewById(R.id.soIVstatus).performClick();
        result(confirm, request, coupons);
        // The 10 voucher comes on top of the reduction: 470 - 10 = 460.
        awaitText(confirm, R.id.soTVmustbepay, "￥460.00");
        assertEquals("￥10.00", text(confirm, R.id.soTVfreemoney));
        assertEquals("￥10.00", text(confirm, R.id.soTVpaygoodsfree));

        tap(confirm, R.id.soTVconfimpay);
        started(confirm, ChoicePayWayActivity.class);
        assertEquals("k1", lastOrder().voucher);
        assertEquals(460, lastOrder().toPay(), 0.001);
        // Only k1 and k2 end up used, every other coupon stays unused, and each assert names the
        // coupon's id.
        for (Store.Coupon k : server.store().coupons) assertEquals(k.id, k.id.equals("k1") || k.id.equals("k2"), k.used);
    }
}
