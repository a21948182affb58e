/*
 * Requests an SMS verification code for the identity dialog and updates IdProveDialogBuilder's
 * state from the reply. requestCode() creates this task only while codeState is 0. A success reply
 * blocks further requests and starts the countdown, and any other reply shows a toast.
 */
package com.valrorix.www.Widget;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 发送验证码的任务
 */
class SendCodeTask extends JGHttpAsyncTask<MobileCode>{

    final IdProveDialog.IdProveDialogBuilder builder;

    SendCodeTask(IdProveDialog.IdProveDialogBuilder builder, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.builder = builder;
    }

    @Override
    public void postExecute(MobileCode info) {
    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----paypass---e--", "---" + json);
        if (json != null && json.length() > 0) {
            MobileCode center = JSON.parseObject(json, MobileCode.class);
            // A reply with no data object gives a null flag, which falls through to the failure
            // toast.
            String isSuccess = center.getData() == null ? null : center.getData().getIsSuccess();
            if("T".equals(isSuccess)){//发送成功
                // A value of 1 blocks requestCode() until the countdown finishes or a request
                // errors.
                builder.codeState = 1;
                builder.countDownTimer.start();
            }else {
                //发送失败
                Toast.makeText(builder.context, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(builder.context, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------paypass---:   ", "服务器paypass故障");
        }
    }

    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
        // Resetting to 0 lets the user ask for a code again at once, without waiting for the
        // countdown.
        builder.codeState =0;
    }
}
