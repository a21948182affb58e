/*
 * Lists the promoter's orders in a pull-to-refresh list with three tabs: all (status 9), awaiting
 * shipment (8) and shipped (7). initView highlights the all tab and calls loadOrders(9). Each tab
 * click resets page to 1, records status, detaches the adapter, shows loadingDialog and reloads.
 * loadMoreOrders sends the same request with page advanced first. handleOrderResponse parses a
 * JSON body, updates the tab counts and replaces orderList; setupAdapter binds orderList to a new
 * OrderListAdapter, and appendOrders adds a further page to it.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import adapters.OrderListAdapter;

import app.data.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorix.www.Entity.Center.OnePro.CenterOrderOneEntity;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.RefreshFooterLayout;
import com.valrorix.www.Widget.RefreshHeaderLayout;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class CenterOrderOneActivity extends ActivityBase implements View.OnClickListener {

    private TextView allCountText;
    private View allView;
    private TextView backCountText;
    private View backView;
    private TextView deliveredCountText;
    private View deliveredView;
    PullToRefreshListView orderListView;
    Dialog loadingDialog;
    /**
     * Replaced as a whole by handleOrderResponse; setupAdapter hands this list to a new adapter.
     */
    List<CenterOrderOneEntity.DataBean.OrderListBean> orderList;
    List<CenterOrderOneEntity.DataBean.OrderListBean> pendingOrderList;

    private OrderListAdapter orderAdapter;
    /**
     * Current tab filter: 9 for all orders, 8 for awaiting shipment, 7 for shipped, matching the
     * tab labels set in handleOrderResponse.
     */
    int status = 9;

    /**
     * 1-based page number; each tab switch resets it to 1, and loadMoreOrders advances it before
     * sending.
     */
    int page = 1;
    private int pageSize = 10;
    private int offset = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_center_order_one);
        setNavTitleText(getString(R.string.center_personal_title_ordersystem));
        setNavBackButton();
        findViewById();
        initView();
        orderListView.setHeaderLayout(new RefreshHeaderLayout(this));
        orderListView.setFooterLayout(new RefreshFooterLayout(this));
        setupRefreshListener();
    }

    private void setupRefreshListener() {
        orderListView.setOnRefreshListener(new OrderOneRefreshListener(this));
    }

    @Override
    protected void findViewById() {
        allCountText = (TextView) findViewById(R.id.cTVOneshowall);
        allView = findViewById(R.id.cVOneshowall);
        backCountText = (TextView) findViewById(R.id.cTVOneforbeen);
        backView = findViewById(R.id.cVOneforbeen);
        deliveredCountText = (TextView) findViewById(R.id.cTVOnehasbeen);
        deliveredView = findViewById(R.id.cVOnehasbeen);
        orderListView = (PullToRefreshListView)findViewById(R.id.cPTLOneLV);
        allCountText.setOnClickListener(this);
        allView.setOnClickListener(this);
        backCountText.setOnClickListener(this);
        backView.setOnClickListener(this);
        deliveredCountText.setOnClickListener(this);
        deliveredView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        allView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.GONE);
        deliveredView.setVisibility(View.GONE);
        allCountText.setTextColor(getResources().getColor(R.color.nsMainColor));
        backCountText.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
        deliveredCountText.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
        // The request starts before loadingDialog is created; the dialog must exist before any tab
        // click, since onClick calls loadingDialog.show().
        loadOrders(9);
        loadingDialog = DialogProgress.creatRequestDialog(this,"");
        loadingDialog.show();
    }

    void loadOrders(int position) {
        JGHttpAsyncTask<CenterOrderOneEntity> oneOrderTask = new OrderOneTask(this,"dealers/county-order-list",
                this,true,true,true,CenterOrderOneEntity.class);
        oneOrderTask.addParam("page",page);
        oneOrderTask.addParam("pageSize",pageSize);
        oneOrderTask.addParam("status",position);
        // userType 2 and the "oneproId" user id identify the promoter; pageSize is fixed at 10.
        oneOrderTask.addParam("userType",2);
        oneOrderTask.addParam("userId", PrefsHelper.getInt(this,"oneproId"));
        oneOrderTask.execute();
    }
    final void loadMoreOrders(int position) {
        // Same endpoint and parameters as loadOrders, but built with CenterOrderOneTask instead of
        // OrderOneTask.
        JGHttpAsyncTask<CenterOrderOneEntity> oneOrderTask = new CenterOrderOneTask(this,"dealers/county-order-list",
                this,true,true,true,CenterOrderOneEntity.class);
        // Pre-increment: with page at 1 this sends 2 and leaves the field at 2 afterwards, so the
        // next call asks for 3.
        oneOrderTask.addParam("page",++this.page);
        oneOrderTask.addParam("pageSize",pageSize);
        oneOrderTask.addParam("status",position);
        oneOrderTask.addParam("userType",2);
        oneOrderTask.addParam("userId", PrefsHelper.getInt(this,"oneproId"));
        oneOrderTask.execute();
    }

    /**
     * Creates a fresh adapter over the current orderList and reattaches the item click listener;
     * appendOrders depends on this having run.
     */
    final void setupAdapter() {
        orderAdapter = new OrderListAdapter(this);
        orderAdapter.setOrderListDatas(orderList);
        orderListView.setAdapter(orderAdapter);
        orderListView.setOnItemClickListener(new CenterOrderOneItemClickListener(this));
    }

    void handleOrderResponse(String body) {

        CenterOrderOneEntity entity = JSON .parseObject(body,CenterOrderOneEntity.class);
        // Comparing from the literal puts a null isSuccess in the failure branch instead of
        // throwing.
        if("success".equals(entity.getIsSuccess())){
            allCountText.setText("全部\n" + entity.getData().getAllCount());
            backCountText.setText("待发货\n" + entity.getData().getBackCount());
            deliveredCountText.setText("已发货\n" + entity.getData().getDeliveredCount());
            orderList = entity.getData().getOrderList();
            // An empty page still replaces orderList; the toast is the only extra effect.
            if(orderList.size() == 0){
                Toast.makeText(CenterOrderOneActivity.this,"没有订单咯~",Toast.LENGTH_SHORT).show();
            }
        }else{
            // On failure the tab counts and orderList keep their previous values.
            Toast.makeText(CenterOrderOneActivity.this,"服务器故障，稍后再试一下哦~",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.cTVOneshowall:
                allCountText.setTextColor(getResources().getColor(R.color.nsMainColor));
                backCountText.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                deliveredCountText.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                allView.setVisibility(View.VISIBLE);
                backView.setVisibility(View.GONE);
                deliveredView.setVisibility(View.GONE);
                page = 1;
                status = 9;
                // Detaching the adapter empties the list at once. orderAdapter stays null until
                // setupAdapter runs, so appendOrders must not be called before then.
                orderAdapter = null;
                orderListView.setAdapter(orderAdapter);
                loadingDialog.show();
                loadOrders(9);
                break;
            case R.id.cTVOneforbeen:
                allCountText.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                backCountText.setTextColor(getResources().getColor(R.color.nsMainColor));
                deliveredCountText.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                allView.setVisibility(View.GONE);
                backView.setVisibility(View.VISIBLE);
                deliveredView.setVisibility(View.GONE);
                page = 1;
                status = 8;
                orderAdapter = null;
                orderListView.setAdapter(orderAdapter);
                loadingDialog.show();
                loadOrders(8);
                break;
            case R.id.cTVOnehasbeen:
                allCountText.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                backCountText.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
                deliveredCountText.setTextColor(getResources().getColor(R.color.nsMainColor));
                allView.setVisibility(View.GONE);
                backView.setVisibility(View.GONE);
                deliveredView.setVisibility(View.VISIBLE);
                page =1;
                status = 7;
                orderAdapter = null;
                orderListView.setAdapter(orderAdapter);
                loadingDialog.show();
                loadOrders(7);
                break;
        }
    }

    /**
     * Adds a further page to the existing adapter and redraws; requires orderAdapter to have been
     * set by setupAdapter.
     */
    void appendOrders(List<CenterOrderOneEntity.DataBean.OrderListBean> list) {
        orderAdapter.addAll(list);
        orderAdapter.notifyDataSetChanged();
    }
}
