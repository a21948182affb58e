/*
 * Handles the index/check-version reply that MainActivity.getUpdata requests. A status of 1 shows
 * the upgrade dialog through activity.showToast. Separately, when activityOff is "0" and both
 * one-time flags read in onCreate are true, it opens WeiXinAccreditActivity and clears both
 * preference marks.
 */
package com.valrorix.www.Main;

import android.content.Context;
import android.content.Intent;

import app.data.PrefsHelper;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Activity.Detail.WeiXinAccreditActivity;
import com.valrorix.www.Entity.Center.UpdataData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class UpdateCheckTask extends JGHttpAsyncTask<UpdataData> {
    final MainActivity activity;

    UpdateCheckTask(MainActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(UpdataData data) {
        if (data.getStatus() == 1) {
            activity.showToast(data.getRemarks(), data.getUpgradeURL());
        }
        // equals is called on getActivityOff itself, so a null value throws here.
        if (data.getActivityOff().equals("0")) {
            LogUtils.i("0+++++0000000000000000000000");
            if (activity.isOnlyOnceFlag && activity.doOnlyOneFlag) {
                Intent intent = new Intent(activity.getApplicationContext(), WeiXinAccreditActivity.class);
                LogUtils.i("zhixingxixingxixnng+++++doitonlyonedoitonlyonedoitonlyonedoitonlyone");
                activity.startActivity(intent);
                // Clearing both marks makes the next onCreate read false, so the launch happens
                // once.
                PrefsHelper.setMark(activity.getBaseContext(), "doitonlyone", false);
                PrefsHelper.setMark(activity.getBaseContext(), "isdoitonlyone", false);
            }
        }
    }

}
