package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.OnePro.MemberListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MemberListTask extends JGHttpAsyncTask<MemberListData>{
    final CenterMemberSystemActivity activity;
    MemberListTask(CenterMemberSystemActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(MemberListData memberListData) {
        activity.totalNumView.setText("总推广:" + memberListData.getCount() + "人");
        // Page 1 is always shown. Later pages are shown only while the page count, rounded up,
        // is at least page: count 35 gives 4, so pages 2 to 4 load.
        if (activity.page == 1){
            activity.setListData(memberListData.getUserList());
            activity.page++;
        }else{
            if (((memberListData.getCount() + 9) / 10) >= activity.page){
                activity.setListData(memberListData.getUserList());
                activity.page++;
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // On error the current adapter is set again and kept, not cleared.
        activity.listView.setAdapter(activity.listAdapter);
    }
}
