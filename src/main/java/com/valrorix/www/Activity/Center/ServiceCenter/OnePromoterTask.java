/*
 * Handles one page of the promoter list for CenterOnePromotersActivity. On success it shows the
 * total count, appends the page's users and advances page only when the page fits the count. It
 * cancels the progress dialog on every path. Both error overloads clear the adapter field and the
 * list's adapter and cancel the dialog. Only the ErrorRequest overload runs the base handling
 * first.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.OnePro.MemberListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class OnePromoterTask extends JGHttpAsyncTask<MemberListData> {
    final CenterOnePromotersActivity activity;

    OnePromoterTask(CenterOnePromotersActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }
    @Override
    public void postExecute(MemberListData memberListData) {
        // The total is refreshed on every response, even for a page that is then not appended.
        activity.totalNumView.setText("总推广：" + memberListData.getCount() + "人");
        // A page is appended while it can hold members: with count 35, (count+9)/10 is 4, so pages
        // 2 to 4 are appended and page 5 is not.
        if (activity.page == 1){
            activity.setListData(memberListData.getUserList());
            activity.page++;
        }else{
            if (((memberListData.getCount() + 9)/10 ) >= activity.page){
                activity.setListData(memberListData.getUserList());
                activity.page++;
            }
        }
        // Cancelled on every successful response, including one whose page is skipped.
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        // Nulling the field as well as the list's adapter leaves no stale adapter for later rows
        // to be added to.
        activity.listAdapter = null;
        activity.listView.setAdapter(activity.listAdapter);
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        // The base class's ErrorRequest handling runs before the list is cleared.
        super.onError(errorRequest);
        activity.listAdapter = null;
        activity.listView.setAdapter(activity.listAdapter);
        activity.progressDialog.cancel();
    }
}
