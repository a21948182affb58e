/*
 * Loads a page of consultations for CenterExpertMyzixunActivity. A successful ExpertMessage goes
 * to setData, then page is incremented and dialog is cancelled. Either error only cancels dialog
 * and leaves page unchanged.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertMessage;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ExpertMyzixunTask extends JGHttpAsyncTask<ExpertMessage> {
    final CenterExpertMyzixunActivity activity;

    ExpertMyzixunTask(CenterExpertMyzixunActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ExpertMessage expertMessage) {
        // setData runs before page++, so the activity still sees the old page number while it adds
        // these items.
        activity.setData(expertMessage);
        activity.page++;
        activity.dialog.cancel();
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
        activity.dialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.dialog.cancel();
    }
}
