package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * Sign-in request bound to the evaluate screen. It adds no result handling and passes exceptions
 * to the base class.
 */
class SignInTask extends JGHttpAsyncTask<SignInData> {

    final DetailGoodsEvaluateActivity activity;

    SignInTask(DetailGoodsEvaluateActivity detailGoodsEvaluateActivity, String url, Context context, boolean loadingEnabled, boolean dialogCancelEnabled, Class<SignInData>... clazz) {
        super(url, context, loadingEnabled, dialogCancelEnabled, clazz);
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
