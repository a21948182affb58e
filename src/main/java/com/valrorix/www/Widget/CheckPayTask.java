/*
 * Sends a pay-password check request through the inherited HTTP task and handles the raw reply in
 * getJson. A reply whose data carries isSuccess "T" sends message 0x4d to the builder's handler,
 * clears the six chartInput fields, shows a success toast and dismisses the dialog. Any other
 * parsed reply shows a failure toast. An empty or null reply shows a server-fault toast.
 * postExecute and onError add nothing beyond the base class, so all handling here happens in
 * getJson.
 */
package com.valrorix.www.Widget;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class CheckPayTask extends JGHttpAsyncTask<MobileCode> {
    final PayPassDialog.PayPassDialogBuilder passwordViews;
    final PayPassDialog dialog;

    /**
     * Passes the request settings to the base task and keeps the builder, whose views and context
     * the reply handler uses, plus the dialog to close on success.
     */
    CheckPayTask(PayPassDialog.PayPassDialogBuilder builder, String route, Context context, boolean stringJson, boolean global, boolean init, Class[] classes, PayPassDialog payPassDialog) {
        super(route, context, stringJson, global, init, classes);
        passwordViews = builder;
        dialog = payPassDialog;
    }

    public void postExecute(MobileCode result) {
    }

    public void getJson(String s) {
        super.getJson(s);
        LogUtils.i("----check-pay---e--", "---" + s);

        if(s != null && s.length() > 0){
            MobileCode modifymobile = JSON.parseObject(s,  MobileCode.class);
            // Missing data yields a null flag, which fails the "T" comparison, so the reply counts
            // as a failure instead of throwing.
            String b = modifymobile.getData() == null ? null : modifymobile.getData().getIsSuccess();
            if("T".equals(b)){
                passwordViews.handler.sendEmptyMessage(0x4d);
                passwordViews.chartInput1.setText("");
                passwordViews.chartInput2.setText("");
                passwordViews.chartInput3.setText("");
                passwordViews.chartInput4.setText("");
                passwordViews.chartInput5.setText("");
                passwordViews.chartInput6.setText("");
                Toast.makeText(passwordViews.context,"余额支付密码验证成功~", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }else{
                Toast.makeText(passwordViews.context,"余额支付密码验证失败，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(passwordViews.context, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------check-pay---:   ", "服务器check-pay故障");
        }

    }

    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
    }
}
