/*
 * Requests commission account data for CountryAccountActivity and fills its pull-to-refresh list
 * from the raw JSON in getJson, so postExecute does nothing. The reply is first read as
 * ShopCartNull to check its isSuccess flag. A reply that is not a failure is parsed again as
 * CountryAccountData. Its waiting amount goes to totalText, and its commission list is appended to
 * the activity's commissionList. The OrderAdapter is created on the first successful load and only
 * notified afterwards.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.ServiceCenter.CountryAccountData;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class CountryAccountTask extends JGHttpAsyncTask<CountryAccountData>{

    CountryAccountTask(CountryAccountActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(CountryAccountData countryAccountData) {

    }

    @Override
    public void getJson(String jsonString) {
        LogUtils.i("--------wodepinglunliebiao-------" + jsonString);
        Gson gson = new Gson();
        ShopCartNull shopCartNull = gson.fromJson(jsonString, ShopCartNull.class);
        // A null parse or an isSuccess of exactly "failure" goes to the else branch as an empty
        // page. Any other value, null included, continues.
        if (shopCartNull != null && !"failure".equals(gson.fromJson(jsonString, ShopCartNull.class).getIsSuccess())) {


            CountryAccountData countryAccountData = this.activity.gson.fromJson(jsonString, CountryAccountData.class);
            // Only "success" updates the screen. Any other value only ends the refresh.
            if ("success".equals(countryAccountData.getIsSuccess())) {
                this.activity.listView.setVisibility(View.VISIBLE);
                if (this.activity.adapter != null) {
                    // onRefreshComplete is called only once an adapter exists, that is, after an
                    // earlier load has built it.
                    this.activity.listView.onRefreshComplete();
                }
                CountryAccountData.DataBean carBean = countryAccountData.getData();
                String account = carBean.getWaitaccount();
                this.activity.totalText.setText("￥"+account);
                // initialList is swapped for this page's server list, while commissionList keeps
                // rows across loads, so each response is appended to it rather than replacing it.
                this.activity.initialList.clear();
                this.activity.initialList = carBean.getCommissionList();

                // An empty page still reaches addAll and the adapter step below, so the toast is
                // its only visible effect.
                if (this.activity.initialList.size() == 0) {
                    Toast.makeText(this.activity.getBaseContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                this.activity.commissionList.addAll(this.activity.initialList);
                // The first successful load builds the inner OrderAdapter through the activity
                // instance and sets it on the list; later loads only notify it.
                if (this.activity.adapter == null) {
                    this.activity.adapter = this.activity.new OrderAdapter();
                    this.activity.listView.setAdapter(this.activity.adapter);
                } else {
                    this.activity.adapter.notifyDataSetChanged();
                }
            } else if (this.activity.adapter != null) {
                this.activity.listView.onRefreshComplete();
            }
        } else {
            // A failure or empty reply keeps the rows already loaded; it only shows the toast and
            // ends the refresh.
            Toast.makeText(this.activity.getBaseContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
            if (this.activity.adapter != null) {
                this.activity.adapter.notifyDataSetChanged();
                this.activity.listView.onRefreshComplete();
            }
            // The list is hidden and the total reset to ￥0 only when nothing was ever loaded. With
            // earlier rows on screen, both are left as they were.
            if (this.activity.adapter==null&& this.activity.commissionList.size() == 0) {
                this.activity.listView.setVisibility(View.GONE);
                this.activity.totalText.setText("￥0");
            }
        }

    }
    final CountryAccountActivity activity;
}
