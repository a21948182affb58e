/*
 * Loads one balance spending record through JGHttpAsyncTask and fills the detail views of
 * CenterBalanceOutDetailActivity. Everything happens in getJson, which logs the raw body, parses
 * it with fastjson into BalanceDetail, and writes the trade number, pay type, paid amount, time,
 * remaining balance and note into six text views. postExecute is left empty.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Balance.BalanceDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class BalanceOutDetailTask extends JGHttpAsyncTask<BalanceDetail> {
    final CenterBalanceOutDetailActivity activity;

    BalanceOutDetailTask(CenterBalanceOutDetailActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    /**
     * Nothing happens here; the views are set from the raw JSON in getJson instead.
     */
    public void postExecute(BalanceDetail dataSource) {
    }

    public void getJson(String jsonString) {
        super.getJson(jsonString);
        LogUtils.i("----balanceDetail---e--", "---" + jsonString);
        // A null or empty body shows a short toast and returns
        // before any parsing.
        if (jsonString == null || jsonString.length() <= 0) {
            Toast.makeText(this.activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------balanceDetail---:   ", "服务器balanceDetail故障");
            return;
        }
        BalanceDetail balanceDetail = JSON.parseObject(jsonString, BalanceDetail.class);
        // Only the exact string "success" fills the views. Any other value, null included, ends
        // with the same server-error toast used for an empty body.
        if ("success".equals(balanceDetail.getIsSuccess())) {
            this.activity.code.setText(balanceDetail.getData().getTrade_no());
            this.activity.way.setText(balanceDetail.getData().getPay_type());
            this.activity.thisMoney.setText(balanceDetail.getData().getReal_pay_money());
            this.activity.time.setText(balanceDetail.getData().getRecords_time());
            this.activity.left.setText(balanceDetail.getData().getBalance());
            this.activity.other.setText(balanceDetail.getData().getNote());
            return;
        }
        Toast.makeText(this.activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes errors straight to the superclass without any toast from this class.
     */
    public void onError(ErrorRequest e) {
        super.onError(e);
    }
}
