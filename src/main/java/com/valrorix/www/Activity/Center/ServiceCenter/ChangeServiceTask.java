package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.ChangeCountryData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ChangeServiceTask extends JGHttpAsyncTask<ChangeCountryData>{
    final CenterChangeServiceActivity activity;
    ChangeServiceTask(CenterChangeServiceActivity centerChangeServiceActivity, String url, Context activityContext, boolean whetherLoad, boolean whetherEndLoad, Class... entityClass) {

        // Arguments go to JGHttpAsyncTask unchanged; only the activity reference is kept, and it
        // is final.
        super(url, activityContext, whetherLoad, whetherEndLoad, entityClass);
        activity = centerChangeServiceActivity;
    }

    @Override
    public void postExecute(ChangeCountryData changeCountryData) {
    }
}
