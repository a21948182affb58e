package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AddressDataTask extends JGHttpAsyncTask<AddressData> {
    final CenterExpertApplyActivity activity;

    AddressDataTask(CenterExpertApplyActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * Passes the region data to the activity's picker dialog. There is no error override here, so
     * failures get only the base class handling.
     */
    @Override
    public void postExecute(AddressData bean) {
        activity.showDialog(bean);
    }

}
