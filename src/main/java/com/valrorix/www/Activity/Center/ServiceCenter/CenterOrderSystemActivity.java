/*
 * Shows a paged list of county orders behind three tabs, and each tab sends its own status code to
 * dealers/county-order-list. A tab click recolours the labels and shows only that tab's indicator
 * view. It then resets page to 1 and the adapter to null and calls getData, which starts an
 * OrderListLoadTask with this activity. setListData takes a page of rows: it builds a FormAdapter
 * for the first rows it gets after a reset and passes later rows to that adapter. Scroll loading
 * goes through onLoad to OrderListRefreshTask, and row taps go to OrderItemClickListener.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.data.PrefsHelper;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.OrderListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.FormAdapter;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;
import java.util.Map;

//订单系统页面  --  一个tab切换标签；一个分页加载列表；一个列表项点击事件
@SuppressWarnings("ResourceAsColor")
public class CenterOrderSystemActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {
    TextView tabShowAll, tabHasBeen, tabForBeen;
    private View showAllView, forBeenView, hasBeenView;
    JGLoadListView orderListView;
    /**
     * Page number sent with each request. A tab change and onRestart reset it to 1; nothing in
     * this class advances it.
     */
    int page = 1;
    private int pageSize = 10;
    /**
     * Holds the tab's code. It is 0 until a tab is tapped, then 8, 7 or 9; getData sends 9 in
     * place of 0.
     */
    int status = 0, lastStatus = 0; //所要加载的内容种类
    /**
     * Null means the next setListData call creates a new adapter instead of updating the old one.
     */
    FormAdapter adapter;
    Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_ordersysytem);
        setNavTitleText(getString(R.string.center_personal_title_ordersystem));
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing the adapter and page before initView reloads from page 1 when the activity
        // comes back. status is kept, so the same tab is requested again.
        adapter = null;
        orderListView.setAdapter(adapter);
        page = 1;
        initView();
    }

    @Override
    protected void findViewById() {
        tabShowAll = (TextView) findViewById(R.id.cTVshowall);
        tabShowAll.setOnClickListener(this);
        tabForBeen = (TextView) findViewById(R.id.cTVforbeen);
        tabForBeen.setOnClickListener(this);
        tabHasBeen = (TextView) findViewById(R.id.cTVhasbeen);
        tabHasBeen.setOnClickListener(this);

        showAllView = findViewById(R.id.cVshowall);
        forBeenView = findViewById(R.id.cVforbeen);
        hasBeenView = findViewById(R.id.cVhasbeen);

        orderListView = (JGLoadListView) findViewById(R.id.cJGLVOrderList);
        // Row taps and scroll-to-load callbacks both lead back to this activity.
        orderListView.setOnItemClickListener(new OrderItemClickListener(this));
        orderListView.setInterface(this);
    }

    @Override
    protected void initView() {
        // Passes the field, so the first load sends status 0, which getData turns into 9.
        getData(status);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cTVforbeen:
                tabShowAll.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                showAllView.setVisibility(View.GONE);
                tabForBeen.setTextColor(getResources().getColor(R.color.nsMainColor));
                forBeenView.setVisibility(View.VISIBLE);
                tabHasBeen.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                hasBeenView.setVisibility(View.GONE);
                // Every tab case runs the same reset: the tab's status, page 1, a null adapter set
                // on the list, loadComplete, then getData. Without the null adapter, the new tab's
                // rows would reach the old tab's adapter through onDateChange.
                status = 8;
                page = 1;
                adapter = null;
                orderListView.setAdapter(adapter);
                orderListView.loadComplete();
                getData(status);
                break;
            case R.id.cTVhasbeen:
                tabShowAll.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                showAllView.setVisibility(View.GONE);
                tabForBeen.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                forBeenView.setVisibility(View.GONE);
                tabHasBeen.setTextColor(getResources().getColor(R.color.nsMainColor));
                hasBeenView.setVisibility(View.VISIBLE);
                status = 7;
                page = 1;
                adapter = null;
                orderListView.setAdapter(adapter);
                orderListView.loadComplete();
                getData(status);
                break;
            case R.id.cTVshowall:
                tabShowAll.setTextColor(getResources().getColor(R.color.nsMainColor));
                showAllView.setVisibility(View.VISIBLE);
                tabForBeen.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                forBeenView.setVisibility(View.GONE);
                tabHasBeen.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                hasBeenView.setVisibility(View.GONE);
                status = 9;
                page = 1;
                adapter = null;
                orderListView.setAdapter(adapter);
                orderListView.loadComplete();
                getData(status);
                break;
        }
    }

    //根据不同的加载条件，加载不同的列表
    public void getData(int status){
        // Each call creates and shows a new dialog and overwrites progressDialog, so only the
        // latest dialog stays reachable from the field.
        progressDialog = DialogProgress.creatRequestDialog(CenterOrderSystemActivity.this, "");
        progressDialog.show();
        JGHttpAsyncTask<OrderListData> task = new OrderListLoadTask(this, "dealers/county-order-list", this, true, true, OrderListData.class);

        task.addParam("page", page);
        task.addParam("pageSize", pageSize);
        // The parameter shadows the field. Status 0 is sent as 9, the code the show-all tab uses,
        // so the first load asks for the same list as that tab.
        if(status == 0){
            task.addParam("status", 9);
        }else {
            task.addParam("status", status);
        }
        task.addParam("userId", PrefsHelper.getInt(this, "countryId"));//此处应为countryId
        task.execute();
    }

    //加载列表
    public void setListData(List<Map<String,Object>> listData){
        // First rows after a reset: a new FormAdapter over them, using the
        // item_center_countryorderlist layout, is attached to the list.
        if (adapter == null){
            this.adapter = new FormAdapter(this, listData, R.layout.item_center_countryorderlist);
            orderListView.setAdapter(adapter);
        }else {
            // Rows that come later go to the existing adapter through onDateChange.
            adapter.onDateChange(listData);
        }

    }

    @Override
    public void onLoad() {
        // The reload is posted 100 ms later through a Handler on the calling thread's looper, not
        // run inside this callback.
        new Handler().postDelayed(new OrderListRefreshTask(this), 100);
    }

}
