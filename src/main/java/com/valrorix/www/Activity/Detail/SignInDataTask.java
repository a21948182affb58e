package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SignInDataTask extends JGHttpAsyncTask<SignInData> {

    final CountryAccountActivity activity;

    /**
     * The url, context, dialog flags and result classes go straight to JGHttpAsyncTask. The
     * activity is kept only as a field.
     */
    SignInDataTask(CountryAccountActivity activity, String url, Context context, boolean showMessageDialog, boolean showExceptionDialog, Class<?>... classes) {
        super(url, context, showMessageDialog, showExceptionDialog, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(SignInData o) {
    }

}
