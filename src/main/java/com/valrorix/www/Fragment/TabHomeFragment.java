/*
 * Runs a home-tab screen: it inflates a root layout plus a separate top layout, binds their
 * widgets into fields and routes every tap through one onClick switch. On creation it shows a
 * progress dialog and starts two HTTP tasks, one for the index/index endpoint and one for
 * goods/recommend. Each task is built with this fragment, and parseBanner and parseHotsellGoods
 * decode those endpoints' JSON into shared fields: parallel banner lists, the package list, the
 * hot-sell list, goodsCount and bannerStatic. The setup methods later build adapters from those
 * fields, and paging is tracked in pageNumber, reset by loadHotsellGoods and advanced by
 * loadMoreGoods. onResume and onPause start and stop the banner's auto-turning, and onResume
 * reloads everything when the stored area id has changed.
 */
package com.valrorix.www.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.valrorix.www.Activity.Center.CenterMyCouponsActivity;
import com.valrorix.www.Activity.Center.CenterMySignInActivity;
import com.valrorix.www.Activity.Center.Message.CenterMessageActivity;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Activity.Detail.MealListActivity;
import com.valrorix.www.Activity.Home.AskExpert.HomeAskExpertActivity;
import com.valrorix.www.Activity.Home.HomeURLActivity;
import com.valrorix.www.Activity.Sort.SortSearchActivity;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Adapter.Home.HeadImagePagerAdapter;
import com.valrorix.www.Adapter.Home.HotSellAdapter;
import com.valrorix.www.Adapter.Home.PackagemealAdapter;
import com.valrorix.www.Adapter.Home.SeckillAdapter;
import com.valrorix.www.Entity.Home.BannerPackage;
import com.valrorix.www.Entity.Home.HotSell;
import com.valrorix.www.Entity.Home.Recommend;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.RecycleViewUtils.FooterViewUtils;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.Widget.DividerDecoration;
import com.valrorix.www.Widget.LoadingFooter;
import com.valrorix.www.Widget.RecyclerView.EndlessRecyclerOnScrollListener;
import com.valrorix.www.Widget.RecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.valrorix.www.Widget.RecyclerView.HeaderSpanSizeLookup;
import com.valrorix.www.Widget.RefreshHeaderLayout;
import com.valrorix.www.nsyh001project.R;

import banner.BannerHandler;
import app.data.PrefsHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页部分
 */
public class TabHomeFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, OnItemClickListener {
    private View advertiseView; //广告部分控件
    private View widgetView; //功能入口部分控件
    private View seckillView; //秒杀部分控件
    private View packagemealView; //套餐部分控件
    private View hotsellView; //明星爆品部分控件
    private View bottomView; //底部控件
    private ConvenientBanner advertiseBanner; //广告子轮播页
    private ViewGroup advertisePointGroup; //广告子指示点
    public ViewPager advertisePager; //广告父轮播页
    private RelativeLayout packagemealBanner; //套餐子轮播页
    private RecyclerView packagemealRecycler; //套餐列表
    private ImageView sortIcon; //分类图标
    private ImageView seckillMoreIcon; //秒杀更多图标
    private TextView newsText; //消息按钮
    ImageView remindIcon; //消息提示
    private ImageView packagemealPhoto; //套餐图片
    private ImageView packagemealBenefitIcon; //套餐优惠类型图片
    private RecyclerView seckillRecycler; //秒杀列表
    private ImageView seckillItemImage; //秒杀项图片
    private TextView packagemealMenuText; //套餐列表名
    private TextView packagemealGoodsText; //套餐列表商品名
    private TextView packagemealNowPrice; //套餐现价
    private TextView packagemealAgoPrice; //套餐原价
    private TextView seckillTimeText; //秒杀时间
    private TextView seckillHourText; //秒杀时
    private TextView seckillMinuteText; //秒杀分
    private TextView seckillSecondText; //秒杀秒
    private TextView seckillNowPrice; //秒杀现价
    private TextView seckillAgoPrice; //秒杀原价
    private ImageView hotsellPhoto; //明星爆品图片
    private TextView hotsellGoodsText; //明星爆品商品名
    private TextView hotsellNowPrice; //明星爆品现价
    private TextView hotsellAgoPrice; //明星爆品原价
    private ImageView askIcon; //专家解答图标
    private TextView askText; //专家解答文字
    private ImageView buyIcon; //购买理财图标
    private TextView buyText; //购买理财文字
    private ImageView discountIcon; //优惠券图标
    private TextView discountText; //优惠券文字
    private ImageView signIcon; //签到图标
    private TextView signText; //签到文字
    PullToRefreshRecyclerView refreshRecycler; //明星爆品下拉刷新列表
    ImageView logoImage; //业务Logo
    private Toolbar toolbar; //工具条
    RecyclerView hotsellRecycler;
    private LinearLayout functionLayout;
    private NestedScrollView scrollView;
    private SeckillAdapter seckillAdapter;
    private PackagemealAdapter packagemealAdapter;
    private HotSellAdapter hotsellAdapter;
    private LinearLayoutManager seckillLayoutManager;//秒杀布局管理器
    private GridLayoutManager packagemealLayoutManager;//套餐布局管理器
    private GridLayoutManager hotsellLayoutManager;//明星爆品布局管理器
    private DividerDecoration topLeftWidget;
    private DividerDecoration topRightWidget;
    /**
     * Set only by a successful parseBanner; a failed parse keeps the previous value.
     */
    private BannerPackage.DataEntity.BannerStaticEntity bannerStatic;
    /**
     * Page size handed to the footer helper when the network-error footer is shown.
     */
    private static final int PAGE_SIZE = 10;
    List<HotSell.DataEntity.GoodsListEntity> hotsellGoodsList; //明星爆品列表
    private HeadImagePagerAdapter advertisePagerAdapter;
    List<BannerPackage.DataEntity.RecommendPackageEntity> packagemealDatas = new ArrayList<>(); //套餐轮播子页内容
    private List<String> seckillDatas = new ArrayList<>(); //秒杀轮播子页内容
    private List<BannerPackage.DataEntity.BannerScrollListEntity> bannerScrollList = new ArrayList<>();
    /**
     * bannerPicUrls, bannerTypes and bannerParams are parallel: parseBanner fills them in one
     * loop, so index i in each list describes the same banner, and onItemClick reads them by that
     * index.
     */
    private List<String> bannerPicUrls = new ArrayList<>(); //广告父页内容
    private List<String> bannerTypes = new ArrayList<>(); //广告页要执行的页面索引
    private List<String> bannerParams = new ArrayList<>(); //广告页要传递的对应数据
    private List<String> seckillTimes = new ArrayList<>();
    private List<Integer> bannerDrawableIds = new ArrayList<>(); //广告父页内容
    private ImageView[] indicatorViews = null; //广告指示点
    /**
     * Holds this fragment only through a WeakReference.
     */
    public BannerHandler weakFragmentHelper = new BannerHandler(new WeakReference<>(this));

    /**
     * Last hot-sell page requested: loadHotsellGoods resets it to 1 and loadMoreGoods
     * pre-increments it, so the requests go 1, 2, 3 and so on.
     */
    private int pageNumber = 1;
    /**
     * Size of whichever goods list was parsed last; parseRecommendGoods and parseHotsellGoods both
     * overwrite it.
     */
    int goodsCount = 0;
    /**
     * Built with the fragment, so its Handler binds to the Looper of the thread that constructed
     * the fragment.
     */
    RefreshHandler refreshHandler = new RefreshHandler(this);
    EndlessRecyclerOnScrollListener endlessScrollListener = new HomeEndlessScrollListener(this);
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter = null;
    /**
     * Retry action attached to the footer when RefreshHandler shows the network-error state.
     */
    private View.OnClickListener footerRetryListener = new HomeLoadMoreClickListener(this);
    List<HotSell.DataEntity.GoodsListEntity> recommendGoodsList;
    /**
     * Created in onViewCreated; onResume shows it again, so it relies on onViewCreated having run
     * first.
     */
    Dialog progressDialog;
    String bannerStaticPicUrl;
    View headerView; //fragment_tab_home_top

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_tab_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar and hot-sell widgets live in the root layout, so they are looked up in the view
        // passed in here.
        bindToolbarViews(view); //获取主布局的子控件
        // The top layout is inflated with no parent, so it stays detached, and its widgets must be
        // found in headerView, not in the root.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tab_home_top, null); //获取fragment_tab_home_top布局文件
        bindBodyViews(headerView); //获取首页布局的子控件
        //设置各控件的点击事件
        sortIcon.setOnClickListener(this);
        newsText.setOnClickListener(this);
        // With focus disabled, a tap reaches onClick and opens the search screen instead of
        // raising the keyboard.
        searchField().setFocusable(false);
        searchField().setOnClickListener(this);
        askIcon.setOnClickListener(this);
        buyIcon.setOnClickListener(this);
        discountIcon.setOnClickListener(this);
        signIcon.setOnClickListener(this);
        packagemealBanner.setOnClickListener(this);
        logoImage.setOnClickListener(this);
        // The dialog is created before the two load tasks start, and onResume reuses the same
        // instance on an area change.
        progressDialog = DialogProgress.creatRequestDialog(getContext(), "begin flush~");
        progressDialog.show(); //显示进度条
        LogUtils.i("-------------------main---", "--------------creat--");
        reloadBanner();
        loadHotsellGoods();
        refreshRecycler.setHeaderLayout(new RefreshHeaderLayout(getContext()));
        setRefreshListener();
    }

    private void notifyHotsellChanged() {
        // headerFooterAdapter stays null until setupHotsellList has run, so call this only after
        // that setup.
        headerFooterAdapter.notifyDataSetChanged();
    }

    void appendHotsellGoods(List<HotSell.DataEntity.GoodsListEntity> goodsList) {
        // hotsellAdapter is created in setupHotsellList, which must run before goods are appended.
        hotsellAdapter.addAll(goodsList);
    }

    final void startRefreshThread() {
        new BackgroundRefreshThread(this).start();
    }

    private void setRefreshListener() {
        refreshRecycler.setOnRefreshListener(new HomeRefreshListener(this));
    }

    final void loadBanner() {
        // Same endpoint and response type as reloadBanner, but built as a BannerRefreshTask.
        new BannerRefreshTask(this, "index/index",
                getContext(), true, true, true, BannerPackage.class).execute();
    }

    private void reloadBanner() {
        new BannerLoadTask(this, "index/index", getContext(), true, true, true, BannerPackage.class).execute();
    }

    void parseBanner(final String jStr) {
        // The status check uses the literal first, so a missing isSuccess value falls through to
        // the error toast.
        BannerPackage bp = JSON.parseObject(jStr, BannerPackage.class); //fastJson将json文件解析封装到类文件中
        if ("success".equals(bp.getIsSuccess())) {
            // The field is given the parsed list itself rather than being cleared and refilled, so
            // an adapter built earlier keeps the list it was given.
            packagemealDatas = bp.getData().getRecommendPackage(); //推荐套餐
            bannerScrollList = bp.getData().getBannerScrollList();//广告
            // These three lists are cleared rather than replaced, so the list passed to the banner
            // in setupAdvertiseBanner stays the same object.
            bannerPicUrls.clear(); //广告1
            bannerTypes.clear(); //广告2
            bannerParams.clear(); //广告3
            // One loop fills all three lists, which keeps them the same length and order. For
            // example, two scroll entries give three lists of size 2.
            for (int i = 0; i < bannerScrollList.size(); i++) {
                bannerPicUrls.add(bannerScrollList.get(i).getPicUrl());
                bannerTypes.add(bannerScrollList.get(i).getType());
                bannerParams.add(bannerScrollList.get(i).getParam());
            }
            bannerStatic = bp.getData().getBannerStatic(); //静态广告
            // onClick uses this static banner for the logo image and ignores taps until it is set.
            bannerStaticPicUrl = bannerStatic.getPicUrl(); //静态广告Url
        } else {
            Toast.makeText(getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadMoreGoods(TabHomeFragment fragment) {
        // The fragment is passed both as the owner and as an extra constructor argument.
        JGHttpAsyncTask<HotSell> task = new HotSellHeaderTask(this, "goods/recommend",
                getContext(), true, true, true, new Class[]{HotSell.class}, fragment);
        // The pre-increment means the first call after loadHotsellGoods asks for page 2, and the
        // next call asks for page 3.
        task.addParam("page", ++pageNumber);
        task.execute();
    }

    final void loadHotsellGoods() {
        JGHttpAsyncTask<HotSell> task = new HotSellLoadTask(this, "goods/recommend",
                getContext(), true, true, true, HotSell.class);
        // The first page is always sent as the string "1", and pageNumber is reset to match it.
        pageNumber = 1;
        task.addParam("page", "1");
        task.execute();
    }

    void parseRecommendGoods(String jStr) {
        HotSell mg = JSON.parseObject(jStr, HotSell.class);
        if ("success".equals(mg.getIsSuccess())) {
            recommendGoodsList = mg.getData().getGoodsList();
            // goodsCount is shared with parseHotsellGoods, so it reflects whichever list was
            // parsed most recently.
            goodsCount = recommendGoodsList.size();
        } else {
            Toast.makeText(getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
        }
    }

    final void parseHotsellGoods(String jStr) {
        HotSell mg = JSON.parseObject(jStr, HotSell.class);
        if ("success".equals(mg.getIsSuccess())) {
            // On failure the previous list and count are left unchanged, and only a toast is
            // shown.
            hotsellGoodsList = mg.getData().getGoodsList();
            goodsCount = hotsellGoodsList.size();
        } else {
            Toast.makeText(getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
        }
    }

    private void bindToolbarViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.hToolBar);
        sortIcon = (ImageView) view.findViewById(R.id.hToolBarIVSort);
        newsText = (TextView) view.findViewById(R.id.hToolBarTVNews);
        remindIcon = (ImageView) view.findViewById(R.id.hToolBarIVRemind);
        refreshRecycler = (PullToRefreshRecyclerView) view.findViewById(R.id.hHotsellPullRVHot);
        // The SimpleDraweeView is stored in an ImageView field, which works because that view type
        // is an ImageView subclass.
        hotsellPhoto = (SimpleDraweeView) view.findViewById(R.id.hHotsellItemIVPhoto);
        hotsellGoodsText = (TextView) view.findViewById(R.id.hHotsellItemTVGoods);
        hotsellNowPrice = (TextView) view.findViewById(R.id.hHotsellItemTVNowprice);
        hotsellAgoPrice = (TextView) view.findViewById(R.id.hHotsellItemTVAgoprice);
    }

    private void bindBodyViews(View view) {
        advertiseView = view.findViewById(R.id.hIncludeAdvertise);
        widgetView = view.findViewById(R.id.hIncludeWidget);
        seckillView = view.findViewById(R.id.hIncludeSeckill);
        packagemealView = view.findViewById(R.id.hIncludePackagemeal);
        hotsellView = view.findViewById(R.id.hIncludeHotsell);
        bottomView = view.findViewById(R.id.hIncludeBottom);
        //广告部分
        logoImage = (SimpleDraweeView) view.findViewById(R.id.hIVLogo);
        advertiseBanner = (ConvenientBanner) view.findViewById(R.id.hAdvertiseConBanner);
        advertisePager = (ViewPager) view.findViewById(R.id.hAdvertisePager);
        advertisePointGroup = (ViewGroup) view.findViewById(R.id.hAdvertisePoint);
        //套餐部分
        packagemealBanner = (RelativeLayout) view.findViewById(R.id.hPackagemealLLBanner);
        packagemealRecycler = (RecyclerView) view.findViewById(R.id.hPackagemealRVGroup);
        packagemealMenuText = (TextView) view.findViewById(R.id.hPackmealItemTVMenu);
        packagemealGoodsText = (TextView) view.findViewById(R.id.hPackmealItemTVGoods);
        packagemealBenefitIcon = (ImageView) view.findViewById(R.id.hPackmealItemIVBenefit);
        packagemealPhoto = (ImageView) view.findViewById(R.id.hPackmealItemIVPhoto);
        packagemealNowPrice = (TextView) view.findViewById(R.id.hPackmealItemTVNowprice);
        packagemealAgoPrice = (TextView) view.findViewById(R.id.hPackmealItemTVAgoprice);
        //秒杀部分
        seckillTimeText = (TextView) view.findViewById(R.id.hSeckillTVTime);
        seckillHourText = (TextView) view.findViewById(R.id.hSeckillTVHour);
        seckillMinuteText = (TextView) view.findViewById(R.id.hSeckillTVMinute);
        seckillSecondText = (TextView) view.findViewById(R.id.hSeckillTVSecond);
        seckillMoreIcon = (ImageView) view.findViewById(R.id.hSeckillIVMore);
        seckillRecycler = (RecyclerView) view.findViewById(R.id.hSeckillRVKill);
        seckillItemImage = (ImageView) view.findViewById(R.id.hSeckillItemIVImage);
        seckillNowPrice = (TextView) view.findViewById(R.id.hSeckillItemTVNow);
        seckillAgoPrice = (TextView) view.findViewById(R.id.hSeckillItemTVAgo);
        //功能入口部分
        functionLayout = (LinearLayout) view.findViewById(R.id.hRLFunction);
        askIcon = (ImageView) view.findViewById(R.id.hWidgetIVAsk);
        askText = (TextView) view.findViewById(R.id.hWidgetTVAsk);
        buyIcon = (ImageView) view.findViewById(R.id.hWidgetIVBuy);
        buyText = (TextView) view.findViewById(R.id.hWidgetTVBuy);
        discountIcon = (ImageView) view.findViewById(R.id.hWidgetIVDiscount);
        discountText = (TextView) view.findViewById(R.id.hWidgetTVDiscount);
        signIcon = (ImageView) view.findViewById(R.id.hWidgetIVSign);
        signText = (TextView) view.findViewById(R.id.hWidgetTVSign);
    }

    private EditText searchField() {
        // Looks the field up in the root view on every call, so it works only while getView() is
        // non-null.
        return (EditText) getView().findViewById(R.id.hToolBarETSort);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turns the pages every 3000 ms; onPause stops it, so turning runs only while the tab
        // is resumed.
        advertiseBanner.startTurning(3000);
        if (PrefsHelper.getMark(getContext(), "isLogin")) { //如果已登录
            // Logged-in users get a request for the unread-message count.
            new RecommendCountTask(this, "user/no-reade-message",
                    getContext(), true, true, true, Recommend.class).execute();
        } else {
            // INVISIBLE hides the marker but keeps its space in the toolbar.
            remindIcon.setVisibility(View.INVISIBLE); //未登录时不显示消息提示符
        }

        // Reload only when the stored area id differs from the one seen last. If areaIdAgo is "A"
        // and areaId is "B", both loads run and "B" is then saved as areaIdAgo.
        if (PrefsHelper.getString(getContext(), "areaIdAgo").equals(PrefsHelper.getString(getContext(), "areaId"))) {
            LogUtils.i("--------------true--", "------" + PrefsHelper.getString(getContext(), "areaIdAgo") + "-----main--"
                    + PrefsHelper.getString(getContext(), "areaId") + "-resume----- : ");
        } else {
            progressDialog.show();
            LogUtils.i("--------------false--", "------" + PrefsHelper.getString(getContext(), "areaIdAgo") + "-----main--"
                    + PrefsHelper.getString(getContext(), "areaId") + "-resume----- : ");
            reloadBanner();
            loadHotsellGoods();
            // Saving after the reload starts means the next resume with the same area skips the
            // reload.
            PrefsHelper.setString(getContext(), "areaIdAgo", PrefsHelper.getString(getContext(), "areaId"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        advertiseBanner.stopTurning();
    }

    /**
     * 初始化广告界面轮播图
     */
    final void initAdvertiseBanner() {
        setupAdvertiseBanner();
    }

    private void setupAdvertiseBanner() {
        // bannerPicUrls is the same list object that parseBanner refills, so the pages and the
        // parallel type and param lists share indices.
        advertiseBanner.setPages(new HomeBannerPackageHolderCreator(this), bannerPicUrls).setPageIndicator(
                new int[]{R.drawable.bannerzhuangtaiweixuanzhong, R.drawable.bannerzhuangtai})
                .setOnPageChangeListener(this) //监听翻页事件
                .setOnItemClickListener(this);     //设置点击监听事件
    }

    @SuppressWarnings("unused")
    private void setupLocalBanner() {
        advertiseBanner.setPages(new HomeBannerAdHolderCreator(this), bannerDrawableIds).setPageIndicator(
                new int[]{R.drawable.bannerzhuangtaiweixuanzhong, R.drawable.bannerzhuangtai})
                .setOnPageChangeListener(this) //监听翻页事件
                .setOnItemClickListener(this);//设置点击监听事件
    }

    private void setupSeckillList() {
        seckillAdapter = new SeckillAdapter(getContext()); //新建秒杀适配器
        seckillAdapter.setSeckillDatas(seckillDatas); //占位内容
        seckillAdapter.setRecycleItemClick(new HomeSeckillItemClickListener(this));
        seckillRecycler.setAdapter(seckillAdapter); //设置RecyclerView的适配器
        seckillLayoutManager = new LinearLayoutManager(getActivity());
        seckillLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        seckillRecycler.setLayoutManager(seckillLayoutManager); //设置列表的布局管理器
        seckillRecycler.setNestedScrollingEnabled(false); //禁止滑动
    }

    final void setupPackagemealList() {
        packagemealAdapter = new PackagemealAdapter(getContext()); //新建套餐适配器
        // Passes whatever list packagemealDatas refers to at call time; parseBanner replaces that
        // reference, so run this after parsing.
        packagemealAdapter.setPackagemealDatas(packagemealDatas); //占位内容
        packagemealAdapter.setRecycleItemClick(new HomePackageItemClickListener(this));
        packagemealRecycler.setAdapter(packagemealAdapter); //设置RecyclerView的适配器
        // A two-column grid; nested scrolling is turned off so the enclosing scroll view handles
        // drags.
        packagemealLayoutManager = new GridLayoutManager(getActivity(), 2);
        packagemealRecycler.setLayoutManager(packagemealLayoutManager);
        packagemealRecycler.setNestedScrollingEnabled(false); //禁止滑动
    }

    final void setupHotsellList() {
        // The pull-to-refresh widget wraps an inner RecyclerView, and that inner view is the one
        // that takes the adapter.
        hotsellRecycler = refreshRecycler.getRefreshableView();
        hotsellAdapter = new HotSellAdapter(getContext()); //新建爆品适配器
        hotsellAdapter.setHotsellDatas(hotsellGoodsList); //占位内容
        hotsellAdapter.setRecycleItemClick(new HomeHotSellItemClickListener(this));
        // The hot-sell adapter is wrapped, and notifyHotsellChanged notifies this wrapper, not the
        // inner adapter.
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(hotsellAdapter);
        hotsellRecycler.setAdapter(headerFooterAdapter); //设置RecyclerView的适配器
        hotsellLayoutManager = new GridLayoutManager(getContext(), 2);
        // The span lookup receives the same wrapper set on the list and the grid's span count of
        // 2.
        hotsellLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) hotsellRecycler.getAdapter(), hotsellLayoutManager.getSpanCount()));
        hotsellRecycler.setLayoutManager(hotsellLayoutManager);
        refreshRecycler.setScrollingWhileRefreshingEnabled(false); //如果列表正在刷新是否允许滚动列表
    }

    /**
     * 点击事件监听
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        // Taps on the logo and in onItemClick share type codes: "2" opens a URL screen with the
        // param, "1" opens goods detail with the param as goods id, and anything else starts
        // MainActivity.
        switch (view.getId()) {
            case R.id.hIVLogo: //点击顶部静态广告图片
                if (bannerStatic == null) {
                    break;
                }
                NoticeUtils.toast(getContext(), "hIVLogo~" + bannerStatic.getParam());
                if (bannerStatic.getType().equals("2")) {
                    ActivityUtils.activityJump(getActivity(), HomeURLActivity.class, false, true,
                            "URLSTR", bannerStatic.getParam());
                } else if (bannerStatic.getType().equals("1")) {
                    ActivityUtils.activityJump(getActivity(), DetailGoodsEvaluateActivity.class, false, true,
                            "GOODSID", bannerStatic.getParam());
                } else {
                    startActivity(new Intent(getContext(), MainActivity.class));
                }
                break;
            // The screen opens with no extras.
            case R.id.hPackagemealLLBanner: //点击优惠套餐更多切换到更多界面
                startActivity(new Intent(getContext(), MealListActivity.class));
                break;
            case R.id.hToolBarETSort: //点击搜索窗口
                NoticeUtils.toast(getContext(), "hToolBarETSort");
                startActivity(new Intent(getContext(), SortSearchActivity.class));
                break;
            case R.id.hToolBarIVSort: //分类部分
                NoticeUtils.toast(getContext(), "hToolBarIVSort");
                ((MainActivity) getActivity()).getSortFragment();
                break;
            case R.id.hToolBarTVNews: //消息部分
                // Login-gated entries (news, coupons, sign-in) all send users who are not logged
                // in to the login screen instead.
                if (PrefsHelper.getMark(getContext(), "isLogin")) { //如果已登录，切换到消息列表界面
                    ActivityUtils.activityJump(getActivity(), CenterMessageActivity.class, false, true);
                } else { //反之，切换到登录界面
                    ActivityUtils.activityJump(getActivity(), CenterLoginActivity.class, false, true);
                }
                NoticeUtils.toast(getContext(), "hToolBarTVNews");
                break;
            case R.id.hWidgetIVAsk: //专家解答
                ActivityUtils.activityJump(getActivity(), HomeAskExpertActivity.class,
                        false, true);
                break;
            case R.id.hWidgetIVBuy: //我要理财
                ActivityUtils.activityJump(getActivity(), HomeURLActivity.class, false, true,
                        "URLSTR", HttpParamValues.getHttpAddress("home/finance/showApplicationInfo")); //跳转WebView，页面为我要理财页面
                break;
            case R.id.hWidgetIVDiscount: //点击优惠券
                if (PrefsHelper.getMark(getContext(), "isLogin")) { //如果已登录，切换到我的优惠券界面
                    ActivityUtils.activityJump(getActivity(), CenterMyCouponsActivity.class, false, true);
                } else { //反之，切换到登录界面
                    ActivityUtils.activityJump(getActivity(), CenterLoginActivity.class, false, true);
                }
                NoticeUtils.toast(getContext(), "hWidgetIVDiscount");
                break;
            case R.id.hWidgetIVSign: //点击签到
                if (PrefsHelper.getMark(getContext(), "isLogin")) { //如果已登录，切换到签到界面
                    ActivityUtils.activityJump(getActivity(), CenterMySignInActivity.class, false, true);
                } else { //反之，切换到登录界面
                    ActivityUtils.activityJump(getActivity(), CenterLoginActivity.class, false, true);
                }
                NoticeUtils.toast(getContext(), "hWidgetIVSign");
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(int i) { //轮播图点击事件
        NoticeUtils.toast(getContext(), "~点击了第~" + i + "个~" + bannerParams.get(i));
        if (bannerTypes.get(i).equals("2")) { //跳转WebView
            ActivityUtils.activityJump(getActivity(), HomeURLActivity.class, false, true,
                    "URLSTR", bannerParams.get(i));
        } else if (bannerTypes.get(i).equals("1")) { //跳转明星爆品
            ActivityUtils.activityJump(getActivity(), DetailGoodsEvaluateActivity.class, false, true,
                    "GOODSID", bannerParams.get(i));
        } else { //首页
            startActivity(new Intent(getContext(), MainActivity.class));
        }
    }

    /**
     * Reads a static int field by name through reflection, for example a resource id field of an R
     * inner class. It returns -1 when the field is missing or cannot be read.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            // For a static field the object argument is ignored, so passing the Field itself still
            // returns the static value.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The work runs off the UI thread in doInBackground, and onPostExecute then ends the pull
     * indicator on the UI thread.
     */
    private class PullRefreshTask extends AsyncTask<String, Void, String[]> {
        @Override
        protected String[] doInBackground(String... params) {
            return simulateRefresh(params);
        }

        @Override
        protected void onPostExecute(String[] textList) {
            finishRefresh(textList);
        }

        protected String[] simulateRefresh(String... params) {
            // simulate a time-consuming refresh task
            try {
                // The 3000 ms sleep runs on the background thread; an interrupt only ends the wait
                // early.
                Thread.sleep(3000);
            } catch (InterruptedException ignored) {
            }
            if (params[0].equals("PullDown")) {
            }
            return null;
        }

        protected void finishRefresh(String[] textList) {
            // Called from onPostExecute, so the pull-to-refresh widget is updated on the UI
            // thread.
            refreshRecycler.onRefreshComplete();
        }
    }

    /**
     * Decodes the negative codes -1 (load next page), -2 (refresh the list) and -3 (network error)
     * into actions on the hot-sell list.
     */
    class RefreshHandler extends Handler {

        private WeakReference<TabHomeFragment> fragmentRef;

        RefreshHandler(TabHomeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TabHomeFragment fragmentActivity = fragmentRef.get();
            // Messages that arrive after the fragment is gone or detached are dropped, so late
            // work never touches its views.
            if ((null == fragmentActivity) || (fragmentActivity.isDetached())) return;
            switch (msg.what) {
                case -1: //加载下一页
                    fragmentActivity.hotsellAdapter.getItemCount();
                    // The next page is requested on the outer instance, while the referenced
                    // fragment is passed along to the task, and the footer is then reset to its
                    // normal state.
                    TabHomeFragment.this.loadMoreGoods(fragmentActivity);
                    FooterViewUtils.setFooterViewState(fragmentActivity.hotsellRecycler, LoadingFooter.State.Normal);
                    break;
                case -2:
                    fragmentActivity.notifyHotsellChanged();
                    break;
                case -3: //网络请求错误
                    // Shows the error footer with PAGE_SIZE and the retry listener, so tapping the
                    // footer goes through footerRetryListener.
                    FooterViewUtils.setFooterViewState(fragmentActivity.getContext(), fragmentActivity.hotsellRecycler, PAGE_SIZE, LoadingFooter.State.NetWorkError, fragmentActivity.footerRetryListener);
                    break;
            }
        }
    }
}
