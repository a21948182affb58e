/*
 * Sends the address save request for DetailAddAddressActivity. A reply whose isSuccess is "T"
 * calls showSuccess, and either kind of error runs the base handling and then showFail.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SaveAddressTask extends JGHttpAsyncTask<IsSuccessData>{

    @Override
    public void postExecute(IsSuccessData isSuccessData) {
        // Any other isSuccess value leaves the screen unchanged, since neither showSuccess nor
        // showFail is called.
        if(isSuccessData.getIsSuccess().equals("T")){
            this.activity.showSuccess();
        }

    }

    SaveAddressTask(DetailAddAddressActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }
    final DetailAddAddressActivity activity;

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        this.activity.showFail();
    }

    @Override
    public void onError(Exception ex) {
        super.onError(ex);
        this.activity.showFail();
    }
}
