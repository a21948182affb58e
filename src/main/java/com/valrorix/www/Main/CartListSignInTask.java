package com.valrorix.www.Main;

import android.content.Context;

import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class CartListSignInTask extends JGHttpAsyncTask<SignInData> {
    final MainActivity activity;

    CartListSignInTask(MainActivity activity, String url, Context context, boolean cacheLocked, boolean showLoading, Class... clazz) {
        super(url, context, cacheLocked, showLoading, clazz);
        this.activity = activity;
    }

    @Override
    public void postExecute(SignInData data) {
    }
}
