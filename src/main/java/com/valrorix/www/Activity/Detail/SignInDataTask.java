package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SignInDataTask extends JGHttpAsyncTask<SignInData> {

    final CountryAccountActivity activity;

    /**
     * The route, context, global and init flags and result classes go straight to
     * JGHttpAsyncTask. The activity is kept only as a field.
     */
    SignInDataTask(CountryAccountActivity activity, String route, Context context, boolean global, boolean init, Class<?>... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(SignInData o) {
    }

}
