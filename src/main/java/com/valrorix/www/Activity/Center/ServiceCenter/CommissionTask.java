/*
 * Handles a commission-list response for CenterComSystemActivity. Success passes the list to
 * setListData, shows the amount from getWaitaccount with a ￥ prefix, cancels the progress dialog
 * and advances pageNum. An ErrorRequest clears the adapter, ends the list's load and cancels the
 * dialog.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.OnePro.CommissionData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class CommissionTask extends JGHttpAsyncTask<CommissionData> {
    final CenterComSystemActivity activity;

    CommissionTask(CenterComSystemActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(CommissionData commissionData) {
        activity.setListData(commissionData.getCommissionList());
        activity.moneyShow.setText("￥" + commissionData.getWaitaccount());
        activity.progressDialog.cancel();
        // pageNum advances only here, after a successful response, so a failed request leaves it
        // unchanged.
        activity.pageNum++;
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        // Both the field and the list view lose the adapter, so the list shows nothing after a
        // failed load.
        activity.listAdapter = null;
        activity.listView.setAdapter(activity.listAdapter);
        activity.listView.loadComplete();
        activity.progressDialog.cancel();
    }
}
