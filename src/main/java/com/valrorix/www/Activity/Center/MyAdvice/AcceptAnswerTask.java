/*
 * Handles the server reply to accepting an expert's answer on an AcceptAdvanceActivity. getJson
 * first reads the raw JSON as a ShopCartNull to check its isSuccess value. Only when that is not
 * "failure" does it parse the JSON again as AcceptAnswer with the activity's Gson. A "success"
 * result then hides the activity's spareDialog, shows a toast and closes the activity.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.AskExpert.AcceptAnswer;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AcceptAnswerTask extends JGHttpAsyncTask<AcceptAnswer> {

    final AcceptAdvanceActivity activity;

    AcceptAnswerTask(AcceptAdvanceActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    /**
     * Nothing is done with the parsed bean; all handling of the reply is in getJson.
     */
    @Override
    public void postExecute(AcceptAnswer bean) {

    }

    @Override
    public void getJson(String json) {
        LogUtils.i("--------wodepinglunliebiao-------"+json);
        Gson gson = new Gson();
        ShopCartNull cartNull = gson.fromJson(json,ShopCartNull.class);
        // A null parse result or an isSuccess of "failure" goes to the else branch. Any other
        // value, including null, goes on to the AcceptAnswer parse.
        if (cartNull != null && !"failure".equals(gson.fromJson(json,ShopCartNull.class).getIsSuccess()))
        {
            // 拿json数据之前先判断json数据是否合法，否则容易报空指针异常
            AcceptAnswer accept = activity.gson.fromJson(json,AcceptAnswer.class);
            // Any isSuccess other than "success", null included, leaves the dialog showing and the
            // screen open, with no message.
            if ("success".equals(accept.getIsSuccess()))
            {
                if (activity.spareDialog != null && activity.spareDialog.isShowing())
                {
                    activity.spareDialog.cancel();
                    LogUtils.w("隐藏了吗？我在里边9");
                }
                Toast.makeText(activity.getBaseContext(), "您已成功采纳，感谢您的参与与支持", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }else
        {
            Toast.makeText(activity.getBaseContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
        }

    }
}
