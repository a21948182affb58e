/*
 * Expert search screen with three headers (plant, address, star), each opening a drop-down list of
 * choices, above a paged expert list that asks for more rows on scroll. initView fetches the
 * search criteria from expert/search-criteria and the first page from expert/expert-list.
 * findExpert sends the goods, province and star filters with pageNum and pageSize. setListData
 * builds the adapter for the first result and feeds later results into it, and deleteData restarts
 * from page 1. Filters, popups, row lists and requestDialog are package-visible, reachable from
 * the listener, runnable and task classes in this package.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.AskExpert.AskTypeData;
import com.valrorix.www.Entity.Home.AskExpert;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;
import ask.expert.ui.ExpertListAdapter;

import java.util.List;
import java.util.Map;

/**
 * @desc: 首页-找专家（可筛选）
 */
public class HomeFindExpertActivity extends ActivityBase implements
        View.OnClickListener, JGLoadListView.OnLoadListener {

    private RelativeLayout plantLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout starLayout;

    /**
     * Each popup is rebuilt from scratch on every open; the field keeps the latest one so the next
     * tap can tell whether it is showing.
     */
    PopupWindow plantPopup;
    PopupWindow addressPopup;
    PopupWindow starPopup;
    private View plantPopupView;
    private View addressPopupView;
    private View starPopupView;
    private ListView plantList;
    private ListView addressList;
    private ListView starList;

    /**
     * Rows for the three popups, shown through SimpleAdapter from each map's "item" value into
     * R.id.menuitem; this class only reads them.
     */
    List<Map<String, Object>> plantData;
    List<Map<String, Object>> addressData;
    List<Map<String, Object>> starData;

    List<String> plantItems;
    List<String> addressItems;
    List<String> starItems;

    TextView plantText;
    TextView addressText;
    TextView starText;

    JGLoadListView expertList;

    /**
     * Filter values sent with every findExpert call; null until something assigns them, which this
     * class never does.
     */
    String goods = null;
    String province = null;
    String star = null;

    /**
     * Next page to request, starting at 1 and reset to 1 by deleteData; it is not advanced in this
     * class.
     */
    int pageNum = 1;
    private int pageSize = 10;


    /**
     * Null until the first result arrives, and again after deleteData; setListData uses this to
     * choose between creating and updating.
     */
    private ExpertListAdapter expertAdapter;

    Dialog requestDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_h_findexpert);
        setNavTitleText("找专家");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        plantLayout = (RelativeLayout) findViewById(R.id.hRLallplant);
        plantLayout.setOnClickListener(this);
        addressLayout = (RelativeLayout) findViewById(R.id.hRLalladdress);
        addressLayout.setOnClickListener(this);
        starLayout = (RelativeLayout) findViewById(R.id.hRLallstar);
        starLayout.setOnClickListener(this);

        plantText = (TextView) findViewById(R.id.textplant);
        addressText = (TextView) findViewById(R.id.textaddress);
        starText = (TextView) findViewById(R.id.textstar);

        expertList = (JGLoadListView) findViewById(R.id.hJGLVhotexpert);
        expertList.setInterface(this);
        // Row taps go to ExpertItemClickListener2, and scroll loading comes back to this
        // activity's onLoad through setInterface.
        expertList.setOnItemClickListener(new ExpertItemClickListener2(this));
    }

    @Override
    protected void initView() {
        // Starts the criteria request before the first page request; findExpert also opens the
        // progress dialog.
        getData();
        findExpert();
    }

    @Override
    public void onClick(View v) {
        // Each header toggles only its own popup; tapping the same header again while its popup
        // shows dismisses it.
        switch (v.getId()) {
            case R.id.hRLallplant:
                leftPop();
                break;
            case R.id.hRLalladdress:
                moddlePop();
                break;
            case R.id.hRLallstar:
                rightPop();
                break;
        }
    }

    public void getData() {
        JGHttpAsyncTask<AskTypeData> askTypeDataTask = new AskTypeDataTask(this,
                "expert/search-criteria", this, true,
                true, AskTypeData.class);
        askTypeDataTask.execute();
    }

    /**
     * Toggle: dismiss if showing, otherwise inflate pop_list, bind plantData and show a new
     * PopupWindow under plantLayout at the header's width.
     */
    public void leftPop() {
        if (plantPopup != null && plantPopup.isShowing()) {
            plantPopup.dismiss();
        } else {
            plantPopupView = getLayoutInflater().inflate(R.layout.pop_list,
                    null);
            plantList = (ListView) plantPopupView.findViewById(R.id.menulist);
            // 为listview提供SimpleAdapter
            SimpleAdapter listItemAdapter = new SimpleAdapter(this, plantData,
                    R.layout.pop_item,
                    new String[]{"item"},
                    new int[]{R.id.menuitem});
            plantList.setAdapter(listItemAdapter);
            plantList.setOnItemClickListener(new GoodItemClickListener(this));
            plantPopup = new PopupWindow(plantPopupView,
                    plantLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // ColorDrawable(0) is a fully transparent background; PopupWindow needs some
            // background for the outside-touch dismissal set below to work on older Android
            // versions.
            ColorDrawable dw = new ColorDrawable(0);
            // 设置背景
            plantPopup.setBackgroundDrawable(dw);
            plantPopup.setAnimationStyle(R.style.PopupAnimation);
            plantPopup.update();
            plantPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // 设置可触摸，否则无法点击
            plantPopup.setTouchable(true);
            // 设置允许在外点击消失
            plantPopup.setOutsideTouchable(true);
            // 设置获得焦点
            plantPopup.setFocusable(true);
            // 相对某个控件的位置
            plantPopup.showAsDropDown(plantLayout, 0, 0);
            plantPopup.setTouchInterceptor(new GoodTouchListener(this));
        }
    }

    /**
     * Same toggle as leftPop for the address header, backed by addressData and
     * ProvinceItemClickListener.
     */
    public void moddlePop() {
        if (addressPopup != null && addressPopup.isShowing()) {
            addressPopup.dismiss();
        } else {
            addressPopupView = getLayoutInflater().inflate(R.layout.pop_list,
                    null);
            addressList = (ListView) addressPopupView.findViewById(R.id.menulist);
            // 为listview提供SimpleAdapter
            SimpleAdapter listItemAdapter = new SimpleAdapter(this, addressData,
                    R.layout.pop_item,
                    new String[]{"item"},
                    new int[]{R.id.menuitem});
            addressList.setAdapter(listItemAdapter);
            addressList.setOnItemClickListener(new ProvinceItemClickListener(this));
            addressPopup = new PopupWindow(addressPopupView,
                    addressLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            ColorDrawable dw = new ColorDrawable(0);
            // 设置背景
            addressPopup.setBackgroundDrawable(dw);
            addressPopup.setAnimationStyle(R.style.PopupAnimation);
            addressPopup.update();
            addressPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // 设置可触摸，否则无法点击
            addressPopup.setTouchable(true);
            // 设置允许在外点击消失
            addressPopup.setOutsideTouchable(true);
            // 设置获得焦点
            addressPopup.setFocusable(true);
            // 相对某个控件的位置
            addressPopup.showAsDropDown(addressLayout, 0, 0);
            addressPopup.setTouchInterceptor(new ProvinceTouchListener(this));
        }
    }

    /**
     * Same toggle as leftPop for the star header, backed by starData and StarItemClickListener.
     */
    public void rightPop() {
        if (starPopup != null && starPopup.isShowing()) {
            starPopup.dismiss();
        } else {
            starPopupView = getLayoutInflater().inflate(R.layout.pop_list,
                    null);
            starList = (ListView) starPopupView.findViewById(R.id.menulist);
            // 为listview提供SimpleAdapter
            SimpleAdapter listItemAdapter = new SimpleAdapter(this, starData,
                    R.layout.pop_item,
                    new String[]{"item"},
                    new int[]{R.id.menuitem});
            starList.setAdapter(listItemAdapter);
            starList.setOnItemClickListener(new StarItemClickListener(this));
            starPopup = new PopupWindow(starPopupView,
                    starLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            ColorDrawable dw = new ColorDrawable(0);
            // 设置背景
            starPopup.setBackgroundDrawable(dw);
            starPopup.setAnimationStyle(R.style.PopupAnimation);
            starPopup.update();
            starPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // 设置可触摸，否则无法点击
            starPopup.setTouchable(true);
            // 设置允许在外点击消失
            starPopup.setOutsideTouchable(true);
            // 设置获得焦点
            starPopup.setFocusable(true);
            // 相对某个控件的位置
            starPopup.showAsDropDown(starLayout, 0, 0);
            starPopup.setTouchInterceptor(new StarTouchListener(this));
        }
    }

    /**
     * A new requestDialog replaces the field on each call, including every scroll load, so
     * whatever closes it reaches only the latest one.
     */
    public void findExpert() {
        requestDialog = DialogProgress.creatRequestDialog(this, "");
        requestDialog.show();
        JGHttpAsyncTask<AskExpert> task = new FindExpertListTask(
                this,
                "expert/expert-list",
                this, true, true, AskExpert.class);
        task.addParam("star", star);
        task.addParam("goods", goods);
        task.addParam("province", province);
        task.addParam("page", pageNum);
        task.addParam("pageSize", pageSize);
        task.execute();
    }

    /**
     * Called through the load listener registered in findViewById; the work is posted 100 ms later
     * through a Handler bound to the calling thread's looper.
     */
    @Override
    public void onLoad() {
        Handler handler = new Handler();
        handler.postDelayed(new FindExpertRunnable(this), 100);
    }

    /**
     * The first result after a reset creates ExpertListAdapter and attaches it; later results are
     * passed to onDateChange on the existing adapter.
     */
    public void setListData(AskExpert data) {
        if (expertAdapter == null) {
            expertAdapter = new ExpertListAdapter(this, data);
            expertList.setAdapter(expertAdapter);
        } else {
            expertAdapter.onDateChange(data);
        }
    }

    /**
     * Resets paging: pageNum goes back to 1 and the adapter is dropped, so the next setListData
     * creates and attaches a fresh adapter instead of calling onDateChange on the old one.
     * loadComplete is signalled before page 1 is requested again, whatever page was reached
     * before.
     */
    public void deleteData() {
        pageNum = 1;
        expertAdapter = null;
        expertList.loadComplete();
        findExpert();
    }
}
