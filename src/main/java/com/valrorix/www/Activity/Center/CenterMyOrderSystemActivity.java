/*
 * Lists the user's orders a page at a time. getData shows a progress dialog and requests
 * order/order-list with page and limit. It also sends a status filter unless the status extra is
 * the text "null". setData creates the list adapter on the first result and hands later results to
 * the existing adapter through onDateChange. onRestart and a pull-down refresh both drop the
 * adapter and reset page to 1, so the next result rebuilds the list instead of being merged into
 * the old one.
 */
package com.valrorix.www.Activity.Center;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorix.www.Entity.Center.MyOrderListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import adapters.MyOrderListAdapter;
import com.valrorix.www.nsyh001project.R;

public class CenterMyOrderSystemActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {

    private PullToRefreshScrollView scrollView;
    JGLoadListView orderListView;
    private MyOrderListAdapter orderAdapter;
    Dialog requestDialog;
    /**
     * One-based page number sent with each request. It is reset to 1 whenever the list is rebuilt.
     */
    int page = 1;
    /**
     * Number of orders asked for per page.
     */
    private int limit = 10;

    private int startPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addViewFillInRoot(R.layout.activity_c_myordersystem);
        this.setNavTitleText(this.getString(R.string.center_personal_title_ordersystem));
        // This back button gets its own click listener and a numeric argument, unlike the plain
        // back button used on the other screens here.
        this.setNavBackButton(new OrderSystemHomeClickListener(this), 24);
        this.findViewById();
        this.initView();
    }

    @Override
    protected void findViewById() {
        orderListView = (JGLoadListView) this.findViewById(R.id.cJGLVOrderList);
        orderListView.setInterface(this);
        orderListView.setOnItemClickListener(new OrderSystemItemClickListener(this));
    }

    private void bindRefresh() {
        scrollView.setOnRefreshListener(new OrderSystemRefreshListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing the adapter, and detaching it from the list, makes the next setData take its
        // create branch.
        orderAdapter = null;
        this.orderListView.setAdapter(this.orderAdapter);
        this.page = 1;
        this.getData();
    }

    @Override
    protected void initView() {
        this.getData();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void getData() {
        // A new dialog is created on every call and kept in requestDialog.
        requestDialog = DialogProgress.creatRequestDialog(this, "");
        requestDialog.show();
        JGHttpAsyncTask<MyOrderListData> task = new OrderSystemLoadTask(this, "order/order-list", this, true, true, MyOrderListData.class);
        task.addParam("page", this.page);
        task.addParam("limit", this.limit);
        // The literal string "null" in the status extra means all orders. Any other value is sent
        // as the status filter.
        if (!getIntent().getStringExtra("status").equals("null")) {
            task.addParam("status", getIntent().getStringExtra("status"));
        }
        task.execute();
    }

    public void setData(MyOrderListData myOrderListData) {
        // The first result creates the adapter. Later ones, such as further pages, go to
        // onDateChange on the same adapter.
        if (this.orderAdapter == null) {
            this.orderAdapter = new MyOrderListAdapter(this, myOrderListData);
            this.orderListView.setAdapter(this.orderAdapter);
        } else {
            this.orderAdapter.onDateChange(myOrderListData);
        }
    }

    @Override
    public void onLoad() {
        // Defers the load-more work by 100 ms through a Handler created at this point.
        new Handler().postDelayed(new OrderSystemRefreshRunnable(this), 100);
    }

    class OrderSystemRefreshTask extends AsyncTask<String, Void, String[]> {

        @Override
        protected String[] doInBackground(String... params) {
            // 模拟刷新数据网络耗时操作

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

            // On a pull-down, page and adapter are reset before reloading, so the refreshed list
            // starts again from page 1.
            if (params[0].equals("PullDown")) {
                orderAdapter = null;
                page = 1;
                getData();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            onRefreshDone(result);
            super.onPostExecute(result);
        }

        protected void onRefreshDone(String[] productNames) {
            // 在这里处理刷新结果
            if (scrollView != null) {
                scrollView.onRefreshComplete();// 刷新完毕，隐藏刷新提示条
            }
        }
    }
}
