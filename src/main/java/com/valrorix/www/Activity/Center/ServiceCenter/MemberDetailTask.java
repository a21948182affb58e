package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.OnePro.MemberListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MemberDetailTask extends JGHttpAsyncTask<MemberListData>{
    final CenterMemberDetailActivity activity;
    MemberDetailTask(CenterMemberDetailActivity activity, String url, Context activityContext, boolean whetherLoad, boolean whetherEndLoad, Class... entityClass) {
        // Arguments go to JGHttpAsyncTask unchanged; the activity reference is kept for the
        // response handler.
        super(url, activityContext, whetherLoad, whetherEndLoad, entityClass);
        this.activity = activity;
    }

    @Override
    public void postExecute(MemberListData memberListData) {

    }
}
