/*
 * Handles the server reply after an evaluation is submitted from CenterExPertEvaluateActivity.
 * getJson first reads the JSON as ShopCartNull. Unless that is null or its isSuccess is "failure",
 * it parses an EvaluateBean with the activity's Gson. On "success" it hides requestDialog, shows a
 * success toast and closes the activity. On failure it shows the server's message when there is
 * one and hides requestDialog, leaving the screen open.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.AskExpert.EvaluateBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class EvaluateTask extends JGHttpAsyncTask<EvaluateBean> {

    final CenterExPertEvaluateActivity activity;

    EvaluateTask(CenterExPertEvaluateActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(EvaluateBean bean) {

    }

    @Override
    public void getJson(String json) {
        LogUtils.i("--------eeeeeeeeeeeeee-------"+json);
        Gson gson = new Gson();
        ShopCartNull cartNull = gson.fromJson(json,ShopCartNull.class);
        if (cartNull != null && !"failure".equals(gson.fromJson(json,ShopCartNull.class).getIsSuccess()))
        {
            // 拿json数据之前先判断json数据是否合法，否则容易报空指针异常
            EvaluateBean evaluateBean = activity.gson.fromJson(json,EvaluateBean.class);
            // An isSuccess other than "success" leaves requestDialog showing and closes nothing.
            if ("success".equals(evaluateBean.getIsSuccess()))
            {
                if (activity.requestDialog != null && activity.requestDialog.isShowing())
                {
                    activity.requestDialog.cancel();
                    LogUtils.w("隐藏了吗？我在里边9");
                }
                // The toast uses the application context, so it is not tied to the activity that
                // finish closes on the next line.
                Toast.makeText(activity.getApplication(), "评价提交成功！", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }else
        {
            // A null cartNull means the body parsed to nothing, for example an empty string, so
            // there is no message to show. The dialog is still hidden below.
            if (cartNull != null)
            {
                Toast.makeText(activity.getApplication(), cartNull.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (activity.requestDialog != null && activity.requestDialog.isShowing())
            {
                activity.requestDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
        }

    }
}
