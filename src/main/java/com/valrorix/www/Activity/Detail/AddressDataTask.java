package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AddressDataTask extends JGHttpAsyncTask<AddressData> {

    AddressDataTask(DetailAddAddressActivity activity, String url, Context context, boolean showDialog, boolean useCache, Class... beans) {
        super(url, context, showDialog, useCache, beans);
        this.activity = activity;
    }

    /**
     * The parsed region data goes to the activity's showDialog.
     */
    @Override
    public void postExecute(AddressData addressData) {
        this.activity.showDialog(addressData);
    }

    final DetailAddAddressActivity activity;
}
