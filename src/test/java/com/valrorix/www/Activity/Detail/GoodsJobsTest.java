package com.valrorix.www.Activity.Detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorix.www.JobTest;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.nsyh001project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import app.data.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail, spec and add to cart, free combination, package zone and cart edits, through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsJobsTest extends JobTest {

    /** The first shown TextView under root with this text, or null. */
    private static TextView find(View root, String text) {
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
        View v = awaitText(root, text);
        while (v.getId() != rowId) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the activity started last, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page of the goods-detail pager that holds this view id. */
    private static View page(Activity detail, int id) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.dVPgoodsevaluate);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page holds the view");
    }

    private static void logIn(String mobile) {
        PrefsHelper.setString(app(), "jsessionId", server.store().newSession(mobile));
        PrefsHelper.setMark(app(), "isLogin", true);
    }

    /** The home tab's hot-sell row of this goods, tapped: its detail screen. */
    private DetailGoodsEvaluateActivity openDetail(String goodsName) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(main.getWindow().getDecorView(), goodsName, R.id.hHotsellItemRLHot);
        return next(main, DetailGoodsEvaluateActivity.class);
    }

    @Test
    public void hotSellTapShowsTheGoodsPicturesFactoryAndComments() {
        DetailGoodsEvaluateActivity detail = openDetail("沃土 硫酸钾复合肥 15-15-15 50kg");
        View goods = page(detail, R.id.soVPgoodspic);
        awaitView(goods, R.id.dTVgoodstitle, "沃土 硫酸钾复合肥 15-15-15 50kg");
        assertEquals("￥145.00", text(goods, R.id.dTVsaleprice));
        assertEquals("有货", text(goods, R.id.dTVstock));
        assertEquals("50kg", text(goods, R.id.dTVstandard));
        assertEquals("3", text(goods, R.id.dTVpagersize));
        assertEquals("138.00", text(goods, R.id.dTVbuymanypeo));
        awaitView(goods, R.id.dTVfreegroupsave1, "￥6.00");

        ViewPager pictures = (ViewPager) goods.findViewById(R.id.soVPgoodspic);
        pictures.getChildAt(0).performClick();
        BigPicActivity big = next(detail, BigPicActivity.class);
        assertEquals(3, ((ViewPager) big.findViewById(R.id.view_pager)).getAdapter().getCount());

        tap(detail, R.id.dTVdetailtab);
        View factory = page(detail, R.id.dTVfactorymessage);
        awaitView(factory, R.id.dTVgoodsbrand, "商品品牌：沃土");
        assertTrue(shadowOf((android.webkit.WebView) factory.findViewById(R.id.dTVfactorymessage))
                .getLastLoadData().data.contains("沃土肥业有限公司"));

        tap(detail, R.id.dTVevaluatetab);
        View comments = page(detail, R.id.dLVevaluatelist);
        awaitView(comments, R.id.dTVallevacount, "4");
        assertEquals("2", text(comments, R.id.dTVgoodevacount));
        assertEquals("1", text(comments, R.id.dTVallnogoodevacount));
        ListView list = ((PullToRefreshListView) comments.findViewById(R.id.dLVevaluatelist)).getRefreshableView();
        shadowOf(list).populateItems();
        assertNotNull(find(list, "一般，有点结块"));
        assertNotNull(find(list, "肥效好，玉米长得壮"));
    }
}
