/*
 * Fills the balance screen from the server's balance reply: the current balance text, the recharge
 * option list and a three-column grid of those options. The options are stored on the activity,
 * where RechargeItemClickListener later reads them by position. An empty option list hides the
 * grid, and a failed or empty reply shows the server-error toast.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Adapter.Home.BalanceAdapter;
import com.valrorix.www.Entity.Center.Balance.MyBalance;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MyBalanceTask extends JGHttpAsyncTask<MyBalance> {

    final CenterMyBalanceActivity activity;

    MyBalanceTask(CenterMyBalanceActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity=activity;
    }

    @Override
    public void postExecute(MyBalance obj) {

    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----MYbalance---e--","---"+json);
        if(json!= null && json.length() > 0){
            MyBalance myBalance= JSON.parseObject(json,MyBalance.class);
            if("success".equals(myBalance.getIsSuccess())){
                activity.balanceDetail.setText("￥"+myBalance.getData().getBalance());
                activity.balanceItems=myBalance.getData().getList();
                // An empty list only hides the grid; no adapter or layout manager is set in that
                // case.
                if(activity.balanceItems.size()==0){
                    activity.balanceRecyclerView.setVisibility(View.GONE);
                }else{
                    for(int x=0;x<activity.balanceItems.size();x++){
                        // Each option's money text is parsed to a double and added in list order,
                        // and existing entries in incomeValues stay. A non-numeric amount makes
                        // parseDouble throw NumberFormatException.
                        activity.incomeValues.add(Double.parseDouble(activity.balanceItems.get(x).getMoney()));
                    }
                    activity.balanceAdapter=new BalanceAdapter(activity);
                    activity.balanceAdapter.setBalanceLists(activity.balanceItems);
                    // The listener gets this task so it can reach the activity and the stored
                    // option list.
                    activity.balanceAdapter.setRecycleItemClick(new RechargeItemClickListener(this));
                    activity.balanceRecyclerView.setAdapter(activity.balanceAdapter);
                    // Three options per row.
                    activity.gridLayoutManager =new GridLayoutManager(activity,3);
                    activity.balanceRecyclerView.setLayoutManager(activity.gridLayoutManager);
                }
                Toast.makeText(activity,"~",Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(activity,"服务器故障，稍后再试一下哦~",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity,"服务器故障，稍后再试一下哦~",Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------MYbalance---:   ","服务器MYbalance故障");
        }
    }

    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
    }
}
