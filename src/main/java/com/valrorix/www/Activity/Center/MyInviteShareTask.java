/*
 * Fetches share content for the invite screen and shows the returned link in the invite text view.
 * It also stores the link and content in preferences under "shareURL" and "shareContent", so code
 * elsewhere can read them back.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.ShareData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import app.data.PrefsHelper;

/**
 * 我的邀请分享内容
 */
class MyInviteShareTask extends JGHttpAsyncTask<ShareData> {
    final CenterMyInviteActivity activity;

    MyInviteShareTask(CenterMyInviteActivity activity, String route, Context context, boolean global, boolean init, final Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ShareData args) {

        activity.inviteUrlText.setText( args.getUrl ());
        args.getContent();
        LogUtils.i("------share------","-----------  :"+ args.getContent());
        // The application context is used for preferences, and other readers must use these exact
        // keys.
        PrefsHelper.setString(activity.getApplicationContext(),"shareURL" , args.getUrl());
        PrefsHelper.setString(activity.getApplicationContext(),"shareContent" ,args.getContent());
    }

}
