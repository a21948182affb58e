/*
 * Reports the result of accepting an answer back to HomeAskDetailActivity. The typed postExecute
 * is empty. All handling happens in getJson, which re-reads the raw reply as ShopCartNull and then
 * either shows a thank-you toast and closes the activity, or shows the server's message.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.AskExpert.AcceptAnswer;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AcceptAnswerTask extends JGHttpAsyncTask<AcceptAnswer> {
    final HomeAskDetailActivity activity;
    AcceptAnswerTask(HomeAskDetailActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(AcceptAnswer entity) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("--------wodepinglunliebiao-------" + json);
        Gson gson = new Gson();
        // Any isSuccess other than "failure", null included, counts as success. A null parse,
        // which Gson returns for empty input, skips both branches, so nothing is shown.
        if (gson.fromJson(json, ShopCartNull.class) != null && !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            Toast.makeText(activity.getBaseContext(), "您已成功采纳，感谢您的参与与支持", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (gson.fromJson(json, ShopCartNull.class) != null) {
            Toast.makeText(activity.getBaseContext(), gson.fromJson(json, ShopCartNull.class).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
