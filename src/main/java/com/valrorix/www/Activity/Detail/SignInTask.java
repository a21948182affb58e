/*
 * Request task typed for SignInData and bound to the goods evaluate screen. postExecute is empty
 * and the exception handler only defers to the base class, so the result isn't used on that
 * screen.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SignInTask extends JGHttpAsyncTask<SignInData> {

    final DetailGoodsEvaluateActivity activity;

    SignInTask(DetailGoodsEvaluateActivity detailGoodsEvaluateActivity, String route, Context context, boolean global, boolean init, Class<SignInData>... classes) {
        super(route, context, global, init, classes);
        activity = detailGoodsEvaluateActivity;
    }

    @Override
    public void postExecute(SignInData result) {
    }

    /**
     * 捕获异常
     */
    @Override
    public void onError(Exception e) {
        super.onError(e);
    }
}
