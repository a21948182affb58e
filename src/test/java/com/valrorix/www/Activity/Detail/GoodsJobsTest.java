/*
 * Drives the goods screens under Robolectric, starting from the home and cart tabs, following the
 * intent each tap starts, and checking the views and the server store's cart lines. List rows and
 * pager pages are filled asynchronously, so the helpers look views up by their shown text (find,
 * awaitText, tapRow, row) and wait through await; page picks the detail pager page that holds a
 * view, and next builds the screen an activity started. line looks up a store CartLine by mobile,
 * goods and group, so each cart flow is checked both on screen and in what reached the server. The
 * tall 360dp by 1600dp screen matters because row only searches rows the ListView has laid out as
 * children.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinetec.www.codes.custom.JGDialogList;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.JobTest;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.nsyh001project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.Callable;

import app.data.PrefsHelper;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail, spec and add to cart, free combination, package zone and cart edits, through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsJobsTest extends JobTest {

    /** The first TextView under root with this text, or null. */
    private static TextView find(View root, String text) {
        // Exact match on the full text, depth-first in child order, so the first match in layout
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns a fresh lookup after the wait, since await only reports that the text appeared.
     */
    private static TextView awaitText(final View root, final String text) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return find(root, text) != null;
            }
        });
        return find(root, text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a view once it is the given one. */
    private static void awaitView(final View root, final int id, final String text) {
        // await fails with a bare AssertionError; it is rethrown with the text the view actually
        // shows, to tell a wrong value from one that never loaded.
        try {
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return text.equals(text(root, id));
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("view shows \"" + text(root, id) + "\", not \"" + text + "\"");
        }
    }

    /** Taps the row (an ancestor with this id) that holds the text. */
    private static void tapRow(View root, String text, int rowId) {
        // Climbs from the view showing the text to its ancestor with rowId, so the row's own click
        // listener runs rather than the inner TextView's.
        View v = awaitText(root, text);
        while (v.getId() != rowId) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the activity started last, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // A null intent fails here with a message, not on the getComponent call below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page of the goods-detail pager that holds this view id. */
    private static View page(Activity detail, int id) {
        // Only the pages the ViewPager currently holds as children are searched, and the first one
        // containing the id is returned.
        ViewPager pager = (ViewPager) detail.findViewById(R.id.dVPgoodsevaluate);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page holds the view");
    }

    /** Drags the pull-to-refresh view up past its footer: the next page. */
    private static void pullUp(View view) {
        // Four events at x 100, all stamped t: down at y 400, a small move to 300, then two moves
        // to -2000 and the release; the large upward drag is what carries the list past its footer
        // into loading the next page.
        long t = android.os.SystemClock.uptimeMillis();
        int[] ys = {400, 300, -2000, -2000};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Picks the area of this name from the area list dialog, once it shows. */
    private static void pick(final String name) {
        // Waits until the latest dialog is showing and contains the name, because each area list
        // is fetched before it appears.
        await(new Callable<Boolean>() {
            public Boolean call() {
                android.app.Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && find(d.getWindow().getDecorView(), name) != null;
            }
        });
        // The list id comes from the dialog library's R, not the app's; every adapter item equal
        // to the name is clicked.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(com.dreamsxuan.www.R.id.blend_dialog_nextview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The home tab's hot-sell row of this goods, tapped: its detail screen. */
    private DetailGoodsEvaluateActivity openDetail(String goodsName) {
        // buildActivity(...).setup() yields the home tab; tapRow waits for the hot-sell row with
        // this goods name and taps it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(main.getWindow().getDecorView(), goodsName, R.id.hHotsellItemRLHot);
        return next(main, DetailGoodsEvaluateActivity.class);
    }

    @Test
    public void hotSellTapShowsTheGoodsPicturesFactoryAndComments() {
        DetailGoodsEvaluateActivity detail = openDetail("沃土 硫酸钾复合肥 15-15-15 50kg");
        View goods = page(detail, R.id.soVPgoodspic);
        awaitView(goods, R.id.dTVgoodstitle, "沃土 硫酸钾复合肥 15-15-15 50kg");
        // The price, stock, standard, picture count and the free-group saving, which is awaited
        // separately because it loads after the title.
        assertEquals("￥145.00", text(goods, R.id.dTVsaleprice));
        assertEquals("有货", text(goods, R.id.dTVstock));
        assertEquals("50kg", text(goods, R.id.dTVstandard));
        assertEquals("3", text(goods, R.id.dTVpagersize));
        assertEquals("138.00", text(goods, R.id.dTVbuymanypeo));
        awaitView(goods, R.id.dTVfreegroupsave1, "￥6.00");

        ViewPager pictures = (ViewPager) goods.findViewById(R.id.soVPgoodspic);
        // Tapping the first picture opens the big-picture screen with all three pictures.
        pictures.getChildAt(0).performClick();
        BigPicActivity big = next(detail, BigPicActivity.class);
        assertEquals(3, ((ViewPager) big.findViewById(R.id.view_pager)).getAdapter().getCount());

        // The detail tab shows the brand and loads the factory text as HTML into a WebView, read
        // back through its shadow.
        tap(detail, R.id.dTVdetailtab);
        View factory = page(detail, R.id.dTVfactorymessage);
        awaitView(factory, R.id.dTVgoodsbrand, "商品品牌：沃土");
        assertTrue(shadowOf((android.webkit.WebView) factory.findViewById(R.id.dTVfactorymessage))
                .getLastLoadDataWithBaseURL().data.contains("沃土肥业有限公司"));

        tap(detail, R.id.dTVevaluatetab);
        View comments = page(detail, R.id.dLVevaluatelist);
        // The comments tab shows the total count, then the counts for the rating groups.
        awaitView(comments, R.id.dTVallevacount, "4");
        assertEquals("2", text(comments, R.id.dTVgoodevacount));
        assertEquals("1", text(comments, R.id.dTVallnogoodevacount));
        ListView list = ((PullToRefreshListView) comments.findViewById(R.id.dLVevaluatelist)).getRefreshableView();
        list.setSelection(list.getCount() - 1); // scrolled to the end, the pull goes to the footer
        ShadowLooper.idleMainLooper();
        pullUp(comments.findViewById(R.id.dLVevaluatelist));
        awaitToast("没有更多数据");
        // After the empty second page, rows are laid out again so find can see them: all four
        // comments are in the list, headers not counted.
        shadowOf(list).populateItems();
        assertNotNull(find(list, "一般，有点结块"));
        assertNotNull(find(list, "肥效好，玉米长得壮"));
        assertEquals(4, list.getCount() - list.getHeaderViewsCount());

        goods.findViewById(R.id.dLLsendto).performClick();
        DetailDispatchAddressActivity sendTo = next(detail, DetailDispatchAddressActivity.class);
        tap(sendTo, R.id.dTVdispatchcity);
        // Tapping city before a province is chosen must open no area list.
        assertFalse(ShadowDialog.getLatestDialog() instanceof JGDialogList);
        // With the province request sent to an unreachable address, the loading dialog must still
        // close.
        sendingTo(unreachableAddress(), () -> tap(sendTo, R.id.dTVdispatchprovince));
        awaitClosed(sendTo.dialog);
        tap(sendTo, R.id.dTVdispatchprovince);
        // Province, city and county are picked in that order, each list coming from the previous
        // choice.
        pick("山东省");
        tap(sendTo, R.id.dTVdispatchcity);
        pick("临沂市");
        tap(sendTo, R.id.dTVdispatchcounty);
        pick("临沭县");
        tap(sendTo, R.id.dTVdispatchsure);
        assertTrue(sendTo.isFinishing());
        // The chosen county's id goes into UserSession, and a new detail screen for goods "101"
        // shows the joined address.
        assertEquals("1079", UserSession.countryId);
        Intent again = new Intent(app(), DetailGoodsEvaluateActivity.class).putExtra("GOODSID", "101");
        detail = Robolectric.buildActivity(DetailGoodsEvaluateActivity.class, again).setup().get();
        assertEquals("山东省临沂市临沭县", text(page(detail, R.id.soVPgoodspic), R.id.dTVrecieveaddress));
    }

    /** The list row that holds the text. */
    private static View row(ListView list, String text) {
        // populateItems lays rows out as children first; only laid-out rows are searched.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * A null group matches only lines without a group; otherwise group must equal the line's
     * group, which in the free-combination flow is the main goods' id.
     */
    private static Store.CartLine line(String mobile, String goods, String group) {
        for (Store.CartLine c : server.store().carts) {
            if (c.mobile.equals(mobile) && goods.equals(c.goods) && (group == null ? c.group == null : group.equals(c.group))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Waits on the ungrouped line only, until it exists and holds exactly number.
     */
    private static void awaitLine(final String mobile, final String goods, final int number) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return line(mobile, goods, null) != null && line(mobile, goods, null).number == number;
            }
        });
    }

    /** The spec page as the goods page's 选择规格 opens it. */
    private static Activity specPage(DetailGoodsEvaluateActivity detail) {
        // Opens the spec page from the goods page's 选择规格 row and builds the screen it starts.
        page(detail, R.id.soVPgoodspic).findViewById(R.id.dLLselectgoods).performClick();
        return next(detail, DetailGoodsDetailCopyActivity.class);
    }

    @Test
    public void specPageAddsTheSpecAtItsMoqAndRaisesTheRow() {
        // Logged out, 加入购物车 must lead to the login screen instead of adding.
        PrefsHelper.setMark(app(), "isLogin", false);
        DetailGoodsEvaluateActivity detail = openDetail("绿盾 吡虫啉杀虫剂 100g");
        awaitView(page(detail, R.id.soVPgoodspic), R.id.dTVstandard, "100g");
        Activity spec = specPage(detail);
        assertEquals("2", text(spec, R.id.dTVgroupcount));
        tap(spec, R.id.dTVjointoshop);
        next(spec, CenterLoginActivity.class);

        String mobile = "13800000002";
        // logInSession then lets the same spec page go on without rebuilding it.
        logInSession(mobile);
        tap(spec, R.id.dTVgroupminuspress);
        // The count starts at the minimum order of 2, so minus is refused with a toast.
        awaitToast("不能低于起定量");
        tap(spec, R.id.dTVjointoshop);
        // The first add creates the line with 2; the second page adds 3, making 5; the other spec
        // with one plus also shows 3 and lands on the same line, making 8.
        awaitLine(mobile, "104", 2);
        awaitToast("添加成功");

        spec = specPage(detail);
        tap(spec, R.id.dTVgroupplus);
        tap(spec, R.id.dTVgroupplus);
        assertEquals("3", text(spec, R.id.dTVgroupcount));
        tap(spec, R.id.dTVjointoshop);
        awaitLine(mobile, "104", 5);

        spec = specPage(detail);
        tap(spec, R.id.dTVcopystandard1);
        tap(spec, R.id.dTVgroupplus);
        assertEquals("3", text(spec, R.id.dTVgroupcount));
        tap(spec, R.id.dTVjointoshop);
        awaitLine(mobile, "104", 8);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cart badge and the cart row both show the line's 8, at 18.50 a piece.
        awaitView(main.getWindow().getDecorView(), R.id.nsTVShopHave, "8");
        tap(main, R.id.nsTVShop);
        ListView cart = (ListView) main.findViewById(R.id.shLVgoodsdetail);
        awaitText(cart, "绿盾 吡虫啉杀虫剂 100g");
        assertEquals("8", text(row(cart, "绿盾 吡虫啉杀虫剂 100g"), R.id.dTVcount));
        assertEquals("￥18.50", text(row(cart, "绿盾 吡虫啉杀虫剂 100g"), R.id.shTVgoodsprice));
    }

    @Test
    public void freeCombinationAddsTheChosenGoodsTogether() {
        String mobile = "13900000003";
        logInSession(mobile);
        DetailGoodsEvaluateActivity detail = openDetail("沃土 硫酸钾复合肥 15-15-15 50kg");
        View goods = page(detail, R.id.soVPgoodspic);
        awaitView(goods, R.id.dTVfreegroupsave2, "￥2.00");
        goods.findViewById(R.id.dLLgrouppic).performClick();
        Activity group = next(detail, DetailGoodsFreeGroupActivity.class);
        tap(group, R.id.soTVjioncheckedtoshop);
        // Adding with no combination goods checked is refused with a toast.
        awaitToast("请选择组合商品");

        ListView list = (ListView) group.findViewById(R.id.soLVgoodslistdet);
        row(list, "沃土 大量元素水溶肥 5kg").findViewById(R.id.dTVcheckstate).performClick();
        row(list, "金穗 郑单958玉米种子 5kg").findViewById(R.id.dTVcheckstate).performClick();
        ShadowLooper.idleMainLooper();
        // Checking two rows updates the combined price and saving shown at the bottom.
        assertEquals("组合价:￥303.0", text(group, R.id.soTVcheckedprice));
        assertEquals("立省:￥12.0", text(group, R.id.soTVcheckedsavedmoney));
        tap(group, R.id.soTVjioncheckedtoshop);
        awaitToast("添加成功");
        // The main goods is added ungrouped, the two checked goods are grouped under 101, and the
        // unchecked 106 is not added.
        assertEquals(1, line(mobile, "101", null).number);
        assertEquals(1, line(mobile, "103", "101").number);
        assertEquals(1, line(mobile, "107", "101").number);
        assertEquals(null, line(mobile, "106", "101"));
    }

    @Test
    public void packageZoneListsPackagesAndOpensTheirDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitText(main.getWindow().getDecorView(), "春耕施肥套餐");
        // The package banner on the home tab opens the package list once the home data has loaded.
        tap(main, R.id.hPackagemealLLBanner);
        final MealListActivity meals = next(main, MealListActivity.class);
        View grid = meals.findViewById(R.id.dGVmeallist);
        awaitText(grid, "病虫害防治套餐");
        shadowOf((android.widget.AbsListView) grid).populateItems();
        // Grid children follow the adapter order: child 0 is the ￥200.00 package and child 1 the
        // ￥47.00 one.
        assertEquals("￥47.00", text(((ViewGroup) grid).getChildAt(1), R.id.dTVgridprice));
        assertEquals("￥200.00", text(((ViewGroup) grid).getChildAt(0), R.id.dTVgridprice));

        await(new Callable<Boolean>() {
            public Boolean call() {
                return meals.bannerType != null; // the banner comes by a request of its own
            }
        });
        // The banner tap opens the goods named by the banner's own data, here "p2".
        tap(meals, R.id.shIVmealbanner);
        assertEquals("p2", shadowOf(meals).getNextStartedActivity().getStringExtra("GOODSID"));
        ((android.widget.AdapterView<?>) grid).performItemClick(null, 0, 0);
        DetailGoodsEvaluateActivity detail = next(meals, DetailGoodsEvaluateActivity.class);
        View goods = page(detail, R.id.soVPgoodspic);
        awaitView(goods, R.id.dTVgoodstitle, "春耕施肥套餐");
        assertEquals("￥200.00", text(goods, R.id.dTVsaleprice));
        assertEquals("套餐", text(goods, R.id.dTVstandard));
    }

    @Test
    public void cartEditsChangeCountsSelectionAndRowsAndCheckOut() {
        String mobile = "13800000001";
        logInSession(mobile);
        MainActivity main;
        Locale locale = Locale.getDefault();
        // Under a German locale the total is shown with a decimal comma; the locale is put back in
        // finally, so every later total reads with a point.
        Locale.setDefault(Locale.GERMANY); // a decimal comma
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            tap(main, R.id.nsTVShop);
            awaitText(main.findViewById(R.id.shLVgoodsdetail), "春耕施肥套餐");
            awaitView(main.getWindow().getDecorView(), R.id.shTVtotalprice, "总计:￥490,00");
            awaitView(main.getWindow().getDecorView(), R.id.nsTVShopHave, "9");
        } finally {
            Locale.setDefault(locale);
        }
        View root = main.getWindow().getDecorView();
        ListView cart = (ListView) main.findViewById(R.id.shLVgoodsdetail);

        // Plus on goods 101 adds its 145.00 price: 490 + 145 = 635, and the store line goes to 3.
        row(cart, "沃土 硫酸钾复合肥 15-15-15 50kg").findViewById(R.id.dTVplus).performClick();
        awaitView(root, R.id.shTVtotalprice, "总计:￥635.00");
        assertEquals(3, line(mobile, "101", null).number);

        // Checking the 104 line adds its 4 × 18.50 = 74 (709.00); minus then drops one piece, to
        // 690.50 with 3 left and still selected.
        row(cart, "绿盾 吡虫啉杀虫剂 100g").findViewById(R.id.shIVcheckgoods).performClick();
        awaitView(root, R.id.shTVtotalprice, "总计:￥709.00");
        row(cart, "绿盾 吡虫啉杀虫剂 100g").findViewById(R.id.dTVminuspress).performClick();
        awaitView(root, R.id.shTVtotalprice, "总计:￥690.50");
        assertTrue(line(mobile, "104", null).selected);
        assertEquals(3, line(mobile, "104", null).number);

        // Unchecking all brings the total to 0.00, and the selection is also cleared on the
        // server's line, hence the wait on the store.
        tap(main, R.id.shIVcheckedall);
        awaitView(root, R.id.shTVtotalprice, "总计:￥0.00");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !line("13800000001", "101", null).selected;
            }
        });
        tap(main, R.id.shIVcheckedall);
        awaitView(root, R.id.shTVtotalprice, "总计:￥690.50");

        // In edit mode the bottom button deletes the checked rows; the deleted line disappears
        // from the store, and the second tap leaves edit mode.
        tap(main, R.id.dTVedit);
        row(cart, "绿盾 阿维菌素乳油 500ml").findViewById(R.id.shIVcheckgoods).performClick();
        ShadowLooper.idleMainLooper();
        tap(main, R.id.shTVgotopayde);
        awaitToast("您已成功删除商品");
        assertEquals(null, line(mobile, "105", null));
        tap(main, R.id.dTVedit);

        // 去结算 passes the selected lines to the confirm-order screen as "goodslist"; the ids are
        // sorted to compare them as goods×count regardless of order.
        tap(main, R.id.shLLgopay);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailConfimOrderActivity.class.getName(), order.getComponent().getClassName());
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Object g : (java.util.List<?>) order.getSerializableExtra("goodslist")) {
            ids.add(((ShopCartBean.DataBean.GoodsListBean) g).getGoodsId() + "×" + ((ShopCartBean.DataBean.GoodsListBean) g).getGoodsNumber());
        }
        java.util.Collections.sort(ids);
        assertEquals("[101×3, 104×3, p1×1]", ids.toString());
    }

    @Test
    public void emptyCartOpensItsEditMode() {
        // An account with an empty cart still lets the edit button switch to 完成.
        logInSession("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.nsTVShop);
        awaitTexts(main, "购物车还是空的");
        tap(main, R.id.dTVedit);
        assertEquals("完成", text(main, R.id.dTVedit));
    }
}
