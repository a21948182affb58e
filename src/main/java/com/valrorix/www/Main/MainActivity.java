/*
 * Hosts four bottom tabs (home, sort, shop, mine) and swaps their fragments inside nsFGContent,
 * keeping the tab icons' selected state in step. On creation it starts a version check through
 * UpdateCheckTask, which can call back into showToast. Each resume reloads the cart through
 * ShopCartTask, whose reply replaces goodsList and calls updateCartBadge. A broadcast with action
 * com.nongshang carries a count that MyBroadReceiver writes into the same badge. Shop and mine
 * open CenterLoginActivity instead when the isLogin mark is unset.
 */
package com.valrorix.www.Main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.PrefsHelper;

import com.prinetec.www.codes.base.ActivityBaseManager;
import com.prinetec.www.codes.custom.JGDialogToast;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.MobileUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.PackInfoUtils;
import com.google.gson.Gson;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Entity.Center.UpdataData;
import com.valrorix.www.Entity.Detail.ShareApp;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Fragment.TabCenterFragment;
import com.valrorix.www.Fragment.TabHomeFragment;
import com.valrorix.www.Fragment.TabShopFragment;
import com.valrorix.www.Fragment.TabSortFragment;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 主页面四个Tab
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static flag that other classes can read: true from onResume until onPause.
     */
    public static boolean isForeground = false;
    private FrameLayout contentLayout;
    private ImageView homeTab;
    private ImageView sortTab;
    private ImageView shopTab;
    private ImageView mineTab;
    private TabHomeFragment homeFragment;
    private TabSortFragment sortFragment;
    private TabShopFragment shopFragment;
    private TabCenterFragment centerFragment;
    /**
     * Fragment committed last; switchFragment hides it when a different tab is chosen.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    TextView shopCartBadge;
    /**
     * Cart lines behind the badge count; ShopCartTask replaces the whole list on each reply, then
     * calls updateCartBadge.
     */
    List<ShopCartBean.DataBean.GoodsListBean> goodsList;
    Gson gson;
    /**
     * True until the app-share request has been sent for the current login. It is set back to true
     * whenever the activity resumes while logged out.
     */
    private boolean firstResume;
    private long exitIntervalMillis = 2 * 1000;
    private long lastBackPressTime = 0;
    private MyBroadReceiver messageReceiver;
    /**
     * Value of the jumptowhere extra: "3" opens the shop tab and "4" opens the mine tab right
     * after startup.
     */
    String jumpTarget;
    /**
     * Together with doOnlyOneFlag, read once in onCreate from preference marks. UpdateCheckTask
     * opens WeiXinAccreditActivity only when both are true.
     */
    boolean isOnlyOnceFlag;
    boolean doOnlyOneFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityBaseManager.getInstance().addActivity(this);
        fragmentManager = getSupportFragmentManager();
        firstResume = true;
        isOnlyOnceFlag = PrefsHelper.getMark(this, "isdoitonlyone");
        doOnlyOneFlag = PrefsHelper.getMark(this, "doitonlyone");
        registerMessageReceiver();  // used for receive msg
        registrationId = PrefsHelper.getString(getBaseContext(), "registrationId");
        gson = new Gson();
        goodsList = new ArrayList<ShopCartBean.DataBean.GoodsListBean>();
        jumpTarget = getIntent().getStringExtra("jumptowhere");
        // Must run before the jump checks: showShop and showMine use the tab views, and the
        // default home switch sets currentFragment so the jump can hide it.
        initViews();
        // Without the isLogin mark, showShop opens the login screen instead, and the home tab
        // stays shown.
        if ("3".equals(jumpTarget)) {
            showShop();
        }
        if ("4".equals(jumpTarget)) {
            showMine();
        }
    }

    /**
     * Binds the tab views, creates all four fragments up front, selects home and starts the
     * version check.
     */
    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.nsFGContent);
        homeTab = (ImageView) findViewById(R.id.nsTVHome);
        sortTab = (ImageView) findViewById(R.id.nsTVSort);
        shopTab = (ImageView) findViewById(R.id.nsTVShop);
        mineTab = (ImageView) findViewById(R.id.nsTVMine);
        shopCartBadge = (TextView) findViewById(R.id.nsTVShopHave);
        homeFragment = new TabHomeFragment();
        sortFragment = new TabSortFragment();
        shopFragment = new TabShopFragment();
        centerFragment = new TabCenterFragment();
        //设置监听
        homeTab.setOnClickListener(this);
        sortTab.setOnClickListener(this);
        shopTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        //设置默认显示
        homeTab.setSelected(true);
        switchFragment(homeFragment);
        getUpdata();
    }

    /**
     * Adds a fragment on first use and only shows it afterwards, hiding the previous fragment.
     * Example: going from home to a sort fragment that is not yet added adds sort and hides home.
     * Going back then shows home and hides sort, and currentFragment follows each commit.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.nsFGContent, fragment);
            }
            if (currentFragment != null) {
                if (currentFragment == fragment) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(currentFragment);
                }
            }
            transaction.commit();
            currentFragment = fragment;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nsTVHome: //首页被点击
                showHome();
                break;
            case R.id.nsTVSort:
                showSort();
                break;
            case R.id.nsTVShop://商铺
                showShop();
                break;
            case R.id.nsTVMine://我的
                // Set on every mine tap, including when showMine redirects to the login screen.
                HttpParamValues.MINE_SHOW = true;
                showMine();
                break;
        }
    }

    /**
     * Sends cart-list with state 1 through CartListSignInTask, whose postExecute is empty.
     */
    public void textData() {
        JGHttpAsyncTask task = new CartListSignInTask(this, "cart/cart-list", this, true, true, SignInData.class);
        task.addParam("state", "1");
        task.execute();
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the down event of the back key. A press at least 2000 ms after the last
        // recorded press shows a hint and records its time, while a closer press exits through
        // ActivityBaseManager. Example: presses at 10000 and 11500 ms exit, but presses at 10000
        // and 12500 ms show the hint twice. Returning true stops the default back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime >= exitIntervalMillis) {
                NoticeUtils.mustToast(this, "再按一次退出");
                lastBackPressTime = currentTime;
            } else {
                ActivityBaseManager.getInstance().AppExit(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //调到我的，Tab选中，转化图片，显示Fragment
    private void showMine() {
        if (PrefsHelper.getMark(this, "isLogin")) {
            homeTab.setSelected(false);
            sortTab.setSelected(false);
            shopTab.setSelected(false);
            mineTab.setSelected(true);
            switchFragment(centerFragment);
            // Refreshes the cart badge each time the mine tab is shown.
            loadCart();
        } else {
            ActivityUtils.activityJump(MainActivity.this, CenterLoginActivity.class, false,
                    true);
        }
    }

    //调到商铺，Tab选中，转化图片，显示Fragment
    private void showShop() {
        if (PrefsHelper.getMark(this, "isLogin")) {
            homeTab.setSelected(false);
            sortTab.setSelected(false);
            shopTab.setSelected(true);
            mineTab.setSelected(false);
            switchFragment(shopFragment);
        } else {
            ActivityUtils.activityJump(MainActivity.this, CenterLoginActivity.class, false, true);
        }
    }

    //调到分类，Tab选中，转化图片，显示Fragment
    private void showSort() {
        homeTab.setSelected(false);
        sortTab.setSelected(true);
        shopTab.setSelected(false);
        mineTab.setSelected(false);
        switchFragment(sortFragment);
    }

    //调到首页，Tab选中，转化图片，显示Fragment
    private void showHome() {
        homeTab.setSelected(true);
        sortTab.setSelected(false);
        shopTab.setSelected(false);
        mineTab.setSelected(false);
        switchFragment(homeFragment);
    }

    //供子Fragment的调用，显示分类
    public void getSortFragment() {
        showSort();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        loadCart();
        registrationId = PrefsHelper.getString(getBaseContext(), "registrationId");
        LogUtils.w("jinlaileme?????????zhixingkeme??????????jpush" + registrationId);
        // Sends app-share once per login. A resume while logged in with firstResume set sends it
        // and clears the flag, and later resumes skip it. A resume while logged out resets the
        // flag, so the next logged-in resume sends it again.
        if (PrefsHelper.getMark(this, "isLogin") && firstResume) {//第一次登陆
            getsendinfo();
            firstResume = false;
            LogUtils.w("jinlaileme?????????zhixingkeme??????????jpush" + firstResume);
        }
        if (!PrefsHelper.getMark(this, "isLogin")) {
            LogUtils.w("jinlaileme?????????zhixingkeme??????????jpush11111111" + firstResume);
            firstResume = true;
            LogUtils.w("jinlaileme?????????zhixingkeme??????????jpush22222222" + firstResume);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //检查更新版本号
    public void getUpdata() {
        // Sends the app version, platform and IMEI to index/check-version; UpdateCheckTask decides
        // from the reply whether to call showToast.
        LogUtils.d(PackInfoUtils.getVersion(this) + "\n\n\n\n\n\n\n\n\n");
        JGHttpAsyncTask task = new UpdateCheckTask(this, "index/check-version", this,
                false, true, UpdataData.class);
        task.addParam("version", PackInfoUtils.getVersion(this));
        task.addParam("platform", "android");
        task.addParam("phoneImei", MobileUtils.getMobileIMEI(this));
        task.execute();
    }

    //是否有新版本提示
    public void showToast(String message, final String url) {
        JGDialogToast.Builder builder = new JGDialogToast.Builder(this);
        // Turns the two-character sequence backslash-n in the server message into real line
        // breaks.
        builder.setMessage(message.replace("\\n", "\n"));
        builder.setTitle("发现新版本");
        builder.setPositiveButton("立即升级", new UpdateDialogConfirmListener(this, url));
        builder.setNegativeButton("取消", new DialogDismissListener(this));
        builder.create().show();
    }

    private void loadCart() {
        // ShopCartTask does its work in getJson rather than postExecute; the state parameter is
        // sent empty here.
        JGHttpAsyncTask task = new ShopCartTask(this, "cart/cart-list", getBaseContext(), true, true
                , true, ShopCartBean.class);
        task.addParam("state", "");
        task.execute();
    }

    /**
     * Formats with the pattern 0.00 in the default locale, so 3.456f gives "3.46", and the decimal
     * separator follows the device locale.
     */
    public static String convertTwoDecimal(float userProductPrice) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(userProductPrice);
    }

    /**
     * Returns 0 for null, blank or unparseable text instead of throwing. Integer.valueOf does not
     * trim, so "12" gives 12, while " 12" and "1.5" both give 0.
     */
    public static int convertStringToInt(String money) {
        //money为String类型的数字  
        int result = 0;
        if (money != null && !money.trim().equals("")) {
            try {
                result = Integer.valueOf(money);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Rounds to two decimals by formatting the value and parsing it back. US symbols keep the
     * separator a dot, which Float.valueOf accepts. Example: "3.456" becomes "3.46" and then
     * 3.46f. Null or blank gives 0, and non-numeric text throws from Float.valueOf.
     */
    public static float convertTwoDecimalFloat(String salePrice) {
        float result = 0.0f;
        if (salePrice != null && !salePrice.trim().equals("")) {
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            String s = df.format(Float.valueOf(salePrice));
            result = Float.valueOf(s);
        }
        return result;
    }

    //    统计购物车商品数量并更新角标
    final void updateCartBadge() {
        // Sums the quantities, counting an item once per discount package when it has any.
        // Example: 2 units with 3 packages add 6 and 1 plain unit adds 1, so the badge reads 7.
        // Totals above 99 show "...". Because the badge is set inside the loop, an empty list
        // leaves it unchanged.
        int count = 0;
        for (ShopCartBean.DataBean.GoodsListBean goodsListBean : goodsList) {
            float userProductPrice = MainActivity.convertTwoDecimalFloat(goodsListBean.getSalePrice());//销售价格
            int urProductNum = MainActivity.convertStringToInt(goodsListBean.getGoodsNumber());//商品数量
            List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> disCountPackageList = goodsListBean.getDisCountPackageList();
            if (disCountPackageList != null && disCountPackageList.size() > 0) {
                count += MainActivity.convertStringToInt(goodsListBean.getGoodsNumber()) * disCountPackageList.size();
            } else {
                count += MainActivity.convertStringToInt(goodsListBean.getGoodsNumber());
            }
            // When logged out, the badge is hidden whatever the count is.
            if (PrefsHelper.getMark(this, "isLogin")) {
                if (count > 99) {
                    shopCartBadge.setVisibility(View.VISIBLE);
                    shopCartBadge.setText("...");
                } else {
                    shopCartBadge.setVisibility(View.VISIBLE);
                    com.prinetec.www.codes.utils.tools.other.LogUtils.w("执行到了吗？？？？？？？？？？？？？？？22222222222222222");
                    shopCartBadge.setText(count + "");
                }
            } else {
                shopCartBadge.setVisibility(View.GONE);
                com.prinetec.www.codes.utils.tools.other.LogUtils.w("执行到了吗？？？？？？？？？？？？？？？3333333333333");
            }
        }
    }

    /**
     * 接收购物车数量广播
     */
    public class MyBroadReceiver extends BroadcastReceiver {
        private String countText;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects a String under the count extra; a value of another type fails the cast.
            String count = (String) intent.getExtras().get("count");
            showCount(count);
        }

        /*
         * 传过来的数量
         */
        private void showCount(String text) {
            // Ignores a null count. Zero hides the badge, while other values only change its text:
            // "..." above 99, otherwise the text as received. Unparseable text counts as 0.
            if (text != null) {
                int i = MainActivity.convertStringToInt(text);
                if (i == 0) {
                    shopCartBadge.setVisibility(View.GONE);
                }
                if (i > 99) {
                    shopCartBadge.setText("...");
                } else {
                    shopCartBadge.setText(text);
                }
            }
        }
    }

    /**
     * 注册接收购物车数量的广播
     */
    public void registerMessageReceiver() {
        // Listens for action com.nongshang at the highest filter priority.
        messageReceiver = new MyBroadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.nongshang");
        registerReceiver(messageReceiver, filter);
    }


    String registrationId;

    public void getsendinfo() {
        // Posts pushMask and type 1 to activity/app-share; AppShareTask's callbacks are empty.
        JGHttpAsyncTask task = new AppShareTask(this, "activity/app-share", getBaseContext(), true, true
                , true, ShareApp.class);
        task.addParam("pushMask", registrationId);
        task.addParam("type", "1");
        task.execute();
    }
}
