package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;
import android.widget.Toast;

import app.data.PrefsHelper;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.OnePro.CenterOrderOneEntity;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

// 订单列表任务
class CenterOrderOneTask extends JGHttpAsyncTask<CenterOrderOneEntity> {

    final CenterOrderOneActivity activity;


    /**
     * Results are taken from the raw JSON in getJson, so the stringJson, global and init flags
     * only steer the base task.
     */
    CenterOrderOneTask(CenterOrderOneActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    /**
     * Left empty because the order list is built from the raw JSON in getJson, not from the parsed
     * entity.
     */
    @Override
    public void postExecute(CenterOrderOneEntity entity) {
    }

    // 得到返回的JSON数据
    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----CenterOrderOneActivity---e--", "---" + json);
        LogUtils.i("----CenterOrderOneActivity---INFO_ONEPRO_ID--", "---" + PrefsHelper.getInt(activity, "oneproId"));
        // 取消dialog
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        // 执行各种程序
        if (json != null && json.length() > 0) {
            // The response is handled before appendOrders reads activity.orderList, and the
            // refresh state ends only after the rows are added.
            activity.handleOrderResponse(json);
            activity.appendOrders(activity.orderList);
            activity.orderListView.onRefreshComplete();
        } else {
            // A null or empty body closes the dialog and ends the refresh state.
            Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------CenterOrderOneActivity---:   ", "服务器CenterOrderOneActivity故障");
            activity.orderListView.onRefreshComplete();
        }
    }

    // 如果发生错误，请求处理
    @Override
    public void onError(ErrorRequest e) {
        // Like the Exception overload, this one runs the base handler, closes the dialog and ends
        // the refresh state.
        super.onError(e);
        activity.loadingDialog.cancel();
        activity.orderListView.onRefreshComplete();
    }

    // 如果发生错误，请求处理
    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.loadingDialog.cancel();
        activity.orderListView.onRefreshComplete();
    }

}
