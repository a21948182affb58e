/*
 * Sends a password-setting request through the inherited HTTP task and reacts to the raw JSON
 * reply in getJson. When the data's isSuccess flag is "T", it clears the builder's six chartInput
 * fields and shows a success toast. Any other parsed reply shows a failure toast and leaves the
 * fields as typed. An empty or null reply shows a server-fault toast and logs it. Unlike the pay
 * check, it neither signals the handler nor closes any dialog.
 */
package com.valrorix.www.Widget;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class PasswordSetTask extends JGHttpAsyncTask<MobileCode> {
    final PayPassDialog.PayPassDialogBuilder passwordViews;

    /**
     * Keeps only the builder, which supplies the input views and the context used for toasts.
     */
    PasswordSetTask(PayPassDialog.PayPassDialogBuilder builder, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        passwordViews = builder;
    }

    public void postExecute(MobileCode result) {
    }

    public void getJson(String s) {
        super.getJson(s);
        LogUtils.i("----passset---e--", "---" + s);
        if(s != null && s.length() > 0){
            MobileCode modifymobile = JSON.parseObject(s,  MobileCode.class);
            // Null data makes the flag null, so the reply falls to the failure branch rather than
            // throwing.
            String b = modifymobile.getData() == null ? null : modifymobile.getData().getIsSuccess();
            if("T".equals(b)){
                passwordViews.chartInput1.setText("");
                passwordViews.chartInput2.setText("");
                passwordViews.chartInput3.setText("");
                passwordViews.chartInput4.setText("");
                passwordViews.chartInput5.setText("");
                passwordViews.chartInput6.setText("");
                Toast.makeText(passwordViews.context,"密码设置成功~", Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(passwordViews.context,"设置失败，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(passwordViews.context, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------passset---:   ", "服务器passset故障");
        }
    }

    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
    }
}
