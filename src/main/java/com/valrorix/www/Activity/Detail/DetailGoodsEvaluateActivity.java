/*
 * Hosts a goods page, a factory info page and an evaluation page in a ViewPager switched by three
 * tab buttons, and adds the goods to the cart. onCreate copies the GOODSID extra into UserSession
 * and GoodsIdHolder and clears any earlier spec choice before the pages are built. Every onResume
 * reloads the goods info through LoadGoodsDetailTask. The evaluation page loads its data the first
 * time the pager creates it. Adding to the cart needs a login and uses the chosen spec, or else
 * the first spec from the last raw goods response.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.google.gson.Gson;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Adapter.Home.HeadImagePagerAdapter;
import com.valrorix.www.Entity.Detail.DetailGoodsBean;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Pager.BasePager;
import com.valrorix.www.Pager.DetailGoodsPager;
import com.valrorix.www.Pager.FactoryInfoPager;
import com.valrorix.www.Pager.GoodsEvaluatePager;
import com.valrorix.www.Pager.GoodsIdHolder;
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

import app.data.PrefsHelper;

/**
 * 商品详情：商品、详情、评价三页（extra GOODSID），底部购物车数量和加入购物车
 */
public class DetailGoodsEvaluateActivity extends ActivityBase implements View.OnClickListener {

    /**
     * 三个页面和它们的适配器是静态的，DetailGoodsPager 里新建的实例也能取到
     */
    static List<BasePager> pagers = new ArrayList<>();
    /**
     * Replaced in each initView; being static, a second instance of this screen overwrites the
     * first one's pages and adapter.
     */
    static PagerAdapter pagerAdapter;

    TextView goodsTabButton;
    TextView detailTabButton;
    TextView evaluateTabButton;
    TextView goodsListCountView;
    View cartAnimView;
    Animation cartAnim;
    Dialog loadingDialog;
    Gson gson = new Gson();
    /**
     * 最近一次商品详情的原始返回
     */
    String goodsTitle;
    /**
     * 购物车里的商品数量
     */
    String goodsSpec;
    /**
     * 起订量：goodsNumberText 每次加载都更新，goodsNumber 只在第一次显示时取
     */
    String goodsNumberText;
    int goodsNumber;
    /**
     * True until the first onPause, so readers can tell the first resume from later ones.
     */
    boolean isFirstResume = true;
    private String goodsId;
    private ViewPager viewPager;
    private TextView addCartButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsId = getIntent().getStringExtra("GOODSID");
        UserSession.goodsId = goodsId;
        GoodsIdHolder.goodsId = goodsId;
        // Cleared so a spec chosen on an earlier goods screen is not reused; addToCart then falls
        // back to the first spec and the minimum count.
        UserSession.selectedGoodsId = null;
        UserSession.selectedGoodsCount = 0;
        addViewFillInRoot(R.layout.activity_detail_goods_evaluate);
        setNavTitleText("商品详情");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        goodsTabButton = (TextView) findViewById(R.id.dTVgoodstab);
        detailTabButton = (TextView) findViewById(R.id.dTVdetailtab);
        evaluateTabButton = (TextView) findViewById(R.id.dTVevaluatetab);
        viewPager = (ViewPager) findViewById(R.id.dVPgoodsevaluate);
        goodsListCountView = (TextView) findViewById(R.id.dTVshopcartcount);
        cartAnimView = findViewById(R.id.dIVcartanim);
        addCartButton = (TextView) findViewById(R.id.dTVaddtocart);
    }

    @Override
    protected void initView() {
        goodsTabButton.setOnClickListener(this);
        detailTabButton.setOnClickListener(this);
        evaluateTabButton.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
        goodsListCountView.setVisibility(View.GONE);
        cartAnimView.setVisibility(View.GONE);
        cartAnim = createCartAnim();
        cartAnim.setAnimationListener(new ViewVisibilityAnimationListener(this, cartAnimView));

        // The list is replaced, not appended to; its order fixes page positions 0, 1 and 2 used by
        // the tabs and by the lazy load below.
        pagers = new ArrayList<>();
        // goodsNumberText is still null here, because onCreate runs before the first goods load in
        // onResume.
        pagers.add(new DetailGoodsPager(this, goodsNumberText, goodsId));
        pagers.add(new FactoryInfoPager(this, goodsId));
        pagers.add(new GoodsEvaluatePager(this, goodsId));
        final List<View> pageViews = new ArrayList<>();
        for (BasePager pager : pagers) {
            pageViews.add(pager.initView());
        }
        pagerAdapter = new HeadImagePagerAdapter(pageViews) {
            // Kept per adapter instance, so each new initView loads the evaluations once again.
            private boolean evaluateLoaded;

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // 评价在它的页面第一次建立时加载
                if (position == 2 && !evaluateLoaded) {
                    evaluateLoaded = true;
                    // Runs before super.instantiateItem, so the data load starts before the page
                    // is attached.
                    pagers.get(2).initData();
                }
                return super.instantiateItem(container, position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new EvaluatePageChangeListener(this));
        // The goods tab starts highlighted to match the pager's first page.
        goodsTabButton.setBackgroundResource(R.drawable.beijingshuangse);
        detailTabButton.setBackgroundResource(R.drawable.round_bg_detail);
        evaluateTabButton.setBackgroundResource(R.drawable.round_bg_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume too, so the goods load starts when the screen first shows and
        // again after returning from other screens.
        loadGoodsInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFirstResume = false;
    }

    public List<BasePager> getPagers() {
        return pagers;
    }

    /**
     * 购物车图标上飞入的动画
     */
    private Animation createCartAnim() {
        AnimationSet set = new AnimationSet(true);
        // Moves from four of its own heights above its place down to its place with no sideways
        // motion, while fading from full to 30% opacity over 600 ms.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, -4f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(1f, 0.3f));
        set.setDuration(600);
        return set;
    }

    /**
     * 重新加载商品详情：更新购物车数量和起订量
     */
    void loadGoodsInfo() {
        loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        loadingDialog.show();
        JGHttpAsyncTask<DetailGoodsBean> task = new LoadGoodsDetailTask(this, "v1/goods/goods-info", this, true, true, true, DetailGoodsBean.class);
        task.addParam("goodsId", goodsId);
        // countryId is sent only when set, for example after DetailDispatchAddressActivity saved a
        // county.
        if (UserSession.countryId != null && !"".equals(UserSession.countryId)) {
            task.addParam("countryId", UserSession.countryId);
        }
        task.execute();
    }

    /**
     * 把选中的规格（没选过就是第一个规格）按数量加入购物车，需要先登录
     */
    private void addToCart() {
        // Without the login mark the user is sent to the login screen and nothing is added.
        if (!PrefsHelper.getMark(this, "isLogin")) {
            ActivityUtils.activityJump(this, CenterLoginActivity.class, false, true);
            return;
        }
        String cartGoodsId = UserSession.selectedGoodsId;
        // The raw JSON is parsed again here only to take the first spec's goodsId.
        if (cartGoodsId == null && goodsTitle != null) {
            DetailGoodsBean bean = gson.fromJson(goodsTitle, DetailGoodsBean.class);
            if (bean.getData() != null && bean.getData().getSelectedList() != null && !bean.getData().getSelectedList().isEmpty()) {
                cartGoodsId = bean.getData().getSelectedList().get(0).getGoodsId();
            }
        }
        // With neither a selection nor a loaded response, the click ends with a toast.
        if (cartGoodsId == null) {
            showToast("商品信息还没有加载完成");
            return;
        }
        // A count the user chose wins; otherwise the minimum order quantity, at least 1. Example:
        // selectedGoodsCount 0 and goodsNumber 5 sends 5; goodsNumber 0 sends 1.
        int count = UserSession.selectedGoodsCount > 0 ? UserSession.selectedGoodsCount : Math.max(goodsNumber, 1);
        JGHttpAsyncTask<SearchReasultBean> task = new EvaluateAddCartTask(this, "cart/add-cart", this, true, true, true, SearchReasultBean.class);
        task.addParam("goodsId", cartGoodsId);
        task.addParam("goodsNumber", count + "");
        task.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dTVgoodstab:
                viewPager.setCurrentItem(0);
                break;
            case R.id.dTVdetailtab:
                viewPager.setCurrentItem(1);
                break;
            case R.id.dTVevaluatetab:
                viewPager.setCurrentItem(2);
                break;
            case R.id.dTVaddtocart:
                addToCart();
                break;
            default:
                break;
        }
    }

    /**
     * 空、空白或不是数字时返回 0
     */
    static int convertStringToInt(String s) {
        int i = 0;
        if (s != null && !s.trim().equals("")) {
            try {
                // Integer.valueOf does not trim, so " 12" fails and gives 0, while "12" gives 12.
                i = Integer.valueOf(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return i;
    }
}
