/*
 * Requests an SMS verification code. A reply with state 1 sets codeSent to 1 on the activity and
 * starts its countdown timer, while any other state changes nothing.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.Login.RegCodeData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

// 短信验证码任务
class SendRegCodeTask extends JGHttpAsyncTask<RegCodeData> {

    final CenterProAddMemberActivity activity;

    SendRegCodeTask(CenterProAddMemberActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(RegCodeData EntityData) {
        if (EntityData.getState() == 1) {
            activity.codeSent = 1;
            activity.countDownTimer.start();
        }
    }

    /**
     * An ErrorRequest resets codeSent to 0 after the base handler runs. Only this overload is
     * overridden, so the Exception path goes to the base class and leaves codeSent as it was.
     */
    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
        activity.codeSent = 0;
    }
}
