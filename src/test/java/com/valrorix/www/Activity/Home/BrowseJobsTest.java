/*
 * Tests the browsing screens (home, web pages and their links, categories, search and its history,
 * search results, buy-big) under Robolectric with a tall window, checking against the server's
 * seeded goods. The helpers find views by id or text that are actually shown, read goods names
 * from the results list's adapter by polling until a given count is reached, and fling recycler
 * lists until the last row shows so the next page loads. Each test builds activities from the
 * intents the previous screen started, read in the order they were queued. The banner test changes
 * the store's package banners and restores their order before it goes on.
 */
package com.valrorix.www.Activity.Home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.valrorix.www.Activity.Center.CenterWebviewActivity;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Activity.Detail.MealListActivity;
import com.valrorix.www.Activity.Detail.SearchResultActivity;
import com.valrorix.www.Activity.Detail.WeiXinAccreditActivity;
import com.valrorix.www.Activity.Sort.SortSearchActivity;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.JobTest;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.Tools.JGTools.RecycleViewUtils.FooterViewUtils;
import com.valrorix.www.Widget.LoadingFooter;
import com.valrorix.www.Widget.RecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.valrorix.www.nsyh001project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.data.PrefsHelper;
import server.GoodsDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing: home load-more and unread mark, web pages and deep links, categories, search (with
 * the local history and the older results screen) and the brand page, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BrowseJobsTest extends JobTest {

    /** The shown view with this id (hidden fragments carry the same ids). */
    private static View shown(View root, int id) {
        // `isShown()` is true only when the view and all its ancestors are visible, so a same-id
        // view in a hidden fragment is passed over; the first match in depth-first order wins.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The shown text view that reads text, tapped. */
    private static void tapText(Activity activity, String text) {
        // Waits until the text is on screen, taps the first shown view with it, then runs the work
        // the click posted.
        awaitTexts(activity, text);
        tapText(activity.getWindow().getDecorView(), text);
        ShadowLooper.idleMainLooper();
    }

    private static boolean tapText(View view, String text) {
        // `contentEquals` compares against styled text as well. The result of `performClick` is
        // returned, so a matching view without a click listener returns false and the search goes
        // on to later views.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent next(Activity from, Class<?> expected) {
        // The oldest intent in the queue; when nothing was started it is null and `getComponent()`
        // throws, failing the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, next(from, expected)).setup().get();
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first hot good's name showing means the home data has loaded.
        awaitTexts(main, "沃土 硫酸钾复合肥 15-15-15 50kg");
        return main;
    }

    /** The names a results screen lists, once it lists count of them. */
    private static List<String> results(final Activity activity, final int count) {
        // The pull-to-refresh wrapper holds the real `ListView` whose adapter is read.
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.soLVgoodsstyle)).getRefreshableView();
        final List<String> names = new ArrayList<>();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Cleared on every poll so the returned names are those of the last read, not an
                // accumulation.
                names.clear();
                Adapter adapter = list.getAdapter();
                // Starts after the header rows, and the null check lets the poll go on while no
                // adapter is set yet.
                for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount(); i++) {
                    names.add(name(adapter.getItem(i)));
                }
                // Needs the exact count, so a page still loading or an extra row keeps the poll
                // going.
                return names.size() == count;
            }
        });
        return names;
    }

    private static String name(Object item) {
        return ((SearchReasultBean.DataBean.SearchListBean) item).getGoodsName();
    }

    private static void scrollToEnd(final RecyclerView list) {
        // a fling can end short of the end (how far one gets in 2 s of the test clock depends on
        // how frames are driven then): fling again until the last row shows or the list grows
        final int rows = list.getAdapter().getItemCount();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Flings only while the count is unchanged, so the list is not scrolled further
                // once a page has been added.
                if (list.getAdapter().getItemCount() == rows) {
                    list.smoothScrollToPosition(rows - 1);
                    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                }
                return list.getAdapter().getItemCount() != rows
                        || ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() >= rows - 1;
            }
        });
    }

    @Test
    public void homeLoadsHotGoodsPageByPageToTheEndAndMarksUnreadMessages() {
        logInSession("13800000002");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        awaitTexts(main, "沃土 硫酸钾复合肥 15-15-15 50kg");
        // The mark shows for this account, which has unread messages.
        final View remind = main.findViewById(R.id.hToolBarIVRemind);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return remind.getVisibility() == View.VISIBLE;
            }
        });

        final RecyclerView list = ((PullToRefreshRecyclerView) main.findViewById(R.id.hHotsellPullRVHot)).getRefreshableView();
        final RecyclerView.Adapter goods = ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        // The first page holds 10 goods; scrolling to the end loads the next page, for 13 in all.
        assertEquals(10, goods.getItemCount());
        scrollToEnd(list);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return goods.getItemCount() == 13;
            }
        });
        // A second scroll finds no further page. The footer switches to its end state and the
        // count stays at 13.
        scrollToEnd(list);
        assertEquals(LoadingFooter.State.TheEnd, FooterViewUtils.getFooterViewState(list));
        awaitTexts(main, "金穗 黄瓜种子 20g", "沃土 控释复合肥 25kg", "没有更多了");
        assertEquals(13, goods.getItemCount());

        // an account without unread messages: the mark goes on the next visit
        logInSession("13900000003");
        // Pause and resume make the screen check again with the new session, and the mark turns
        // invisible.
        controller.pause().resume();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return remind.getVisibility() == View.INVISIBLE;
            }
        });
    }

    @Test
    public void bannersAndFinanceOpenTheirPagesWhoseLinksOpenTheScreenOfTheirType() throws Exception {
        // Logged out, so the finance page's link leads to the login screen.
        PrefsHelper.setMark(app(), "isLogin", false);
        MainActivity main = home();
        final ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.hAdvertiseConBanner)).getChildAt(0);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return banner.getAdapter() != null && banner.getAdapter().getCount() == 3;
            }
        });
        tap(main, R.id.hIVLogo);
        Intent logo = next(main, HomeURLActivity.class);
        Intent scroll = null;
        // Every banner child is tapped; only the one that starts a web page is kept as the
        // scrolling-banner case.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started.getComponent().getClassName().equals(HomeURLActivity.class.getName())) {
                scroll = started;
            }
        }
        tap(main, R.id.hWidgetIVBuy);
        Intent finance = next(main, HomeURLActivity.class);

        // the package zone's banner, when the page one comes first
        GoodsDetails.PackageBanner goodsBanner = server.store().details.packageBanners.remove(0);
        final MealListActivity meal = Robolectric.setupActivity(MealListActivity.class);
        final String spring = server.baseUrl() + "html/spring.html";
        // Taps the package-zone banner until its intent carries the spring page, since the banner
        // fills in only after loading.
        await(new Callable<Boolean>() {
            public Boolean call() {
                tap(meal, R.id.shIVmealbanner);
                Intent started = shadowOf(meal).getNextStartedActivity();
                return spring.equals(started.getStringExtra("URLSTR")) && started.getComponent().getClassName().equals(HomeURLActivity.class.getName());
            }
        });
        // Puts the removed banner back at the front so the list has its seeded order again.
        server.store().details.packageBanners.add(0, goodsBanner);

        // Each row holds the started intent, the path it must load, the page title expected and
        // the class its first link must open.
        Object[][] cases = {
                {logo, "html/ask-expert.html", "专家在线", WeiXinAccreditActivity.class},
                {scroll, "html/spring.html", "春耕特惠", DetailGoodsEvaluateActivity.class},
                {finance, "home/finance/showApplicationInfo", "我要理财", CenterLoginActivity.class}};
        for (Object[] c : cases) {
            Intent intent = (Intent) c[0];
            assertEquals(server.baseUrl() + c[1], intent.getStringExtra("URLSTR"));
            HomeURLActivity page = Robolectric.buildActivity(HomeURLActivity.class, intent).setup().get();
            WebView web = (WebView) page.findViewById(R.id.nsUrlWEBContent);
            String html;
            // Fetches the page the `WebView` was asked to load; the `\A` delimiter reads the whole
            // stream as one token.
            try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
                html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            }
            Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
            assertTrue(title.find());
            // Hands the page's title to the chrome client as a real `WebView` would, so the
            // screen's title view can be checked.
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
            assertEquals(c[2], ((TextView) page.findViewById(R.id.nsUrlTVTitle)).getText().toString());

            Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
            assertTrue(link.find());
            // The client must claim the link (return true) and start the router screen, which in
            // turn starts the target class.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
            CenterWebviewActivity router = open(page, CenterWebviewActivity.class);
            Intent target = next(router, (Class<?>) c[3]);
            if (c[3] == DetailGoodsEvaluateActivity.class) {
                assertEquals("101", target.getStringExtra("GOODSID"));
            } else if (c[3] == WeiXinAccreditActivity.class) {
                assertEquals("isshut", target.getStringExtra("isshut"));
            }
        }
    }

    @Test
    public void categoryAndBrandTapsOpenTheirResults() {
        MainActivity main = home();
        tap(main, R.id.nsTVSort);
        List<String> shown = awaitTexts(main, "化肥", "复合肥", "水溶肥", "推荐品牌");
        // A placeholder heading must not be among the shown texts once the categories have loaded.
        assertFalse(shown.contains("标题"));

        tapText(main, "复合肥");
        SearchResultActivity byCategory = open(main, SearchResultActivity.class);
        assertEquals(Arrays.asList("沃土 硫酸钾复合肥 15-15-15 50kg", "丰收 高塔复合肥 40kg", "沃土 有机复合肥 40kg",
                "丰收 硫酸钾复合肥 50kg", "沃土 控释复合肥 25kg", "禾康 微生物菌肥 20kg"), results(byCategory, 6));
        ListView rows = ((PullToRefreshListView) byCategory.findViewById(R.id.soLVgoodsstyle)).getRefreshableView();
        // Looks through the laid-out rows for the good's name; the tall window lets all six rows
        // be laid out.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.soTVitemgoodsnameitem);
            if (name != null && "沃土 硫酸钾复合肥 15-15-15 50kg".contentEquals(name.getText())) {
                rows.performItemClick(rows.getChildAt(i), rows.getPositionForView(rows.getChildAt(i)), 0);
            }
        }
        assertEquals("101", next(byCategory, DetailGoodsEvaluateActivity.class).getStringExtra("GOODSID"));

        // Choosing the third menu entry shows the seed categories and their brand list.
        shadowOf((ListView) main.findViewById(R.id.soSortLVMenuList)).performItemClick(2);
        awaitTexts(main, "种子", "蔬菜种子", "大田种子");
        // Found by `shown`, since hidden fragments carry the same view id.
        final View brands = shown(main.getWindow().getDecorView(), R.id.soSortConItemRVImg);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((RecyclerView) brands).getChildCount() == 1;
            }
        });
        ((RecyclerView) brands).getChildAt(0).findViewById(R.id.soSortConItemRVItemIV).performClick();
        Intent brand = shadowOf(main).getNextStartedActivity();
        // The brand's id is passed as "param" and lists that brand's three goods.
        assertEquals("b5", brand.getStringExtra("param"));
        SearchResultActivity byBrand = Robolectric.buildActivity(SearchResultActivity.class, brand).setup().get();
        assertEquals(Arrays.asList("金穗 郑单958玉米种子 5kg", "金穗 番茄种子 10g", "金穗 黄瓜种子 20g"), results(byBrand, 3));
    }

    @Test
    public void searchByTypedAndHotWordsKeepsTheLocalHistoryUntilCleared() {
        MainActivity main = home();
        main.findViewById(R.id.hToolBarETSort).performClick();
        SortSearchActivity search = open(main, SortSearchActivity.class);
        awaitTexts(search, "复合肥", "杀虫剂", "绿盾", "玉米种子", "水溶肥", "阿维菌素");

        tap(search, R.id.soSortSearchButton);
        // An empty search is rejected with a toast and starts no screen.
        assertEquals("请输入搜索内容~", ShadowToast.getTextOfLatestToast());
        type(search, R.id.sSearchTopETInput, "菌");
        tap(search, R.id.soSortSearchButton);
        SearchResultActivity typed = open(search, SearchResultActivity.class);
        assertEquals(Arrays.asList("绿盾 阿维菌素乳油 500ml", "禾康 多菌灵杀菌剂 500g", "禾康 甲基硫菌灵杀菌剂 250g",
                "禾康 微生物菌肥 20kg"), results(typed, 4));
        // a hot word typed by hand is searched as typed
        type(search, R.id.sSearchTopETInput, "绿盾");
        tap(search, R.id.soSortSearchButton);
        assertEquals("绿盾", next(search, SearchResultActivity.class).getStringExtra("word"));

        // Tapping a hot-word tag searches it as type "5", with results different from the typed
        // search.
        tapText(search, "绿盾");
        Intent hot = next(search, SearchResultActivity.class);
        assertEquals("5", hot.getStringExtra("type"));
        SearchResultActivity byHotWord = Robolectric.buildActivity(SearchResultActivity.class, hot).setup().get();
        assertEquals(Arrays.asList("绿盾 吡虫啉杀虫剂 100g", "绿盾 阿维菌素乳油 500ml", "绿盾 氨基酸叶面肥 500ml"),
                results(byHotWord, 3));

        // the next visit: the history, newest first, and the typed word among the hot words
        SortSearchActivity again = Robolectric.setupActivity(SortSearchActivity.class);
        ListView history = (ListView) again.findViewById(R.id.sSearchLVHistory);
        // Three entries, one for each search made above.
        assertEquals(3, history.getAdapter().getCount());
        awaitTexts(again, "菌", "阿维菌素");
        ViewGroup tags = (ViewGroup) again.findViewById(R.id.sSearchFLTag);
        // The typed word appears as the last tag after the hot words.
        assertEquals("菌", ((TextView) tags.getChildAt(tags.getChildCount() - 1)).getText().toString());
        tap(again, R.id.sSearchTVHistoryClear);
        assertEquals(0, history.getAdapter().getCount());
        // Clearing is stored, so a new search screen also starts with an empty history.
        assertEquals(0, ((ListView) Robolectric.setupActivity(SortSearchActivity.class)
                .findViewById(R.id.sSearchLVHistory)).getAdapter().getCount());
    }

    @Test
    public void searchResultsPageToTheEndAndSortByPriceAndStock() {
        Intent intent = new Intent(app(), SearchResultActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("param", "");
        intent.putExtra("word", "肥");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) result.findViewById(R.id.soLVgoodsstyle);
        results(result, 10);
        // Pulling up loads the second page, which holds one good for 11 in all.
        pullUp(list);
        assertEquals("禾康 微生物菌肥 20kg", results(result, 11).get(10));
        pullUp(list);
        // A further pull finds no more goods, shows the toast and leaves 11.
        awaitToast("没有更多商品了。。。");
        assertEquals(11, results(result, 11).size());

        // The first tap sorts cheapest first; the second reverses the order.
        tap(result, R.id.soTVpriceorder);
        List<String> cheapFirst = results(result, 11);
        assertEquals(Arrays.asList("绿盾 氨基酸叶面肥 500ml", "丰收 磷酸二氢钾叶面肥 1kg"), cheapFirst.subList(0, 2));
        tap(result, R.id.soTVpriceorder);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "丰收 硫酸钾复合肥 50kg".equals(results(result, 11).get(0));
            }
        });
        // Sorting by stock leaves 10 goods, without one good that was listed before.
        tap(result, R.id.soTVisgoodsorder);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return results(result, 10).size() == 10;
            }
        });
        assertFalse(results(result, 10).contains("丰收 海藻水溶肥 5kg"));
    }

    @Test
    public void olderResultsScreenOpensByExplicitIntentOnTheSameRoute() {
        Intent intent = new Intent(app(), com.valrorix.www.Entity.Shop.SearchResultActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("param", "");
        intent.putExtra("word", "复合肥");
        Activity older = Robolectric.buildActivity(com.valrorix.www.Entity.Shop.SearchResultActivity.class, intent)
                .setup().get();
        assertEquals(Arrays.asList("沃土 硫酸钾复合肥 15-15-15 50kg", "丰收 高塔复合肥 40kg", "沃土 有机复合肥 40kg",
                "丰收 硫酸钾复合肥 50kg", "沃土 控释复合肥 25kg"), results(older, 5));
        // Sorting by sales swaps the last two of the five goods.
        tap(older, R.id.soTVsalescountorder);
        assertEquals(Arrays.asList("沃土 硫酸钾复合肥 15-15-15 50kg", "丰收 高塔复合肥 40kg", "沃土 有机复合肥 40kg",
                "沃土 控释复合肥 25kg", "丰收 硫酸钾复合肥 50kg"), results(older, 5));
    }

    @Test
    public void buyBigListsTheBrandsOfTheChosenCategoryAndABrandOpensItsResults() {
        HomeBuyBigActivity buyBig = Robolectric.setupActivity(HomeBuyBigActivity.class);
        awaitTexts(buyBig, "化肥", "农药", "种子");
        final ListView brands = (ListView) buyBig.findViewById(R.id.cJGLVbeanList);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // All 4 brands are listed at first, with the footer row not counted.
                return brands.getAdapter() != null && brands.getAdapter().getCount() - brands.getFooterViewsCount() == 4;
            }
        });
        GridView sort = (GridView) buyBig.findViewById(R.id.hGVsort);
        // The second category cuts the list to 2 brands; the second of these is brand b4, whose
        // three goods the results screen lists.
        sort.performItemClick(sort.getChildAt(1), 1, 1);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return brands.getAdapter().getCount() - brands.getFooterViewsCount() == 2;
            }
        });
        brands.performItemClick(brands.getChildAt(1), 1, 1);
        Intent brand = next(buyBig, SearchResultActivity.class);
        assertEquals("b4", brand.getStringExtra("param"));
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, brand).setup().get();
        assertEquals(Arrays.asList("禾康 多菌灵杀菌剂 500g", "禾康 甲基硫菌灵杀菌剂 250g", "禾康 微生物菌肥 20kg"),
                results(results, 3));
    }
}
