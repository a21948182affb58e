/*
 * Sends the entered verification code to the server for the identity dialog and reacts to the JSON
 * reply. IdProveDialogBuilder.verifyCode() creates it with the dialog, adds the mobile and yzm
 * parameters and runs it. getJson then either finishes verification through the builder's positive
 * listener or shows the wrong-code text. A blank or dataless reply only shows a toast. A request
 * error puts the builder back in the state that allows asking for a new code.
 */
package com.valrorix.www.Widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 验证验证码的任务task
 */
class CheckCodeTask extends JGHttpAsyncTask<MobileCode>{
    final IdProveDialog.IdProveDialogBuilder builder;
    final IdProveDialog dialog ;
    CheckCodeTask(IdProveDialog.IdProveDialogBuilder builder, String route, Context context, boolean stringJson, boolean global, boolean init, Class[] classes, IdProveDialog dialog) {
        super(route, context, stringJson, global, init, classes);
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * Left empty, because this task acts on the raw JSON in getJson.
     */
    @Override
    public void postExecute(MobileCode info) {
    }
    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----checkCode---e--", "---" + json);
        if (json != null && json.length() > 0) {
            MobileCode center = JSON.parseObject(json, MobileCode.class);
            // A reply without a data object is treated as a server fault and leaves the dialog
            // unchanged.
            if (center == null || center.getData() == null) {
                Toast.makeText(builder.context, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
                LogUtils.d("-----------checkCode---:   ", "服务器checkCode故障");
                return;
            }
            String isSuccess = center.getData().getIsSuccess();
            // Only the exact string "T" counts as success. Any other value, including null, shows
            // the wrong-code text.
            if("T".equals(isSuccess)){//验证成功
                // Stops the countdown so its ticks no longer overwrite the button label set on the
                // next line.
                builder.countDownTimer.cancel();
                builder.getCodeButton.setText("重新验证");
                builder.getCodeInput().setText("");
                // Hands control to the caller's positive listener, which decides what happens to
                // the dialog.
                builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }else {
                //验证失败
                builder.wrongText.setVisibility(View.VISIBLE);
            }

        }else {
            Toast.makeText(builder.context, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------checkCode---:   ", "服务器checkCode故障");
        }
    }

    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
        // Setting 0 lets the next tap on the get-code view send a new request.
        builder.codeState =0;
    }
}
