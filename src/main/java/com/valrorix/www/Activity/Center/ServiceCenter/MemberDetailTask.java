/*
 * Ties a member-list request to CenterMemberDetailActivity. postExecute makes no use of the
 * response, so a completed request leaves the activity's views unchanged.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.OnePro.MemberListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MemberDetailTask extends JGHttpAsyncTask<MemberListData>{
    final CenterMemberDetailActivity activity;
    MemberDetailTask(CenterMemberDetailActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(MemberListData memberListData) {

    }
}
