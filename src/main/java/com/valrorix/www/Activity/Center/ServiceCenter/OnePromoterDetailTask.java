/*
 * Copies one promoter's detail response into CenterOnePromotersDetailActivity's text views, one
 * field per view. contactView shows the country name from the response, while contactNameView
 * shows the contact.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.OnePro.OneProDetailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class OnePromoterDetailTask extends JGHttpAsyncTask<OneProDetailData>{
    final CenterOnePromotersDetailActivity activity;
    OnePromoterDetailTask(CenterOnePromotersDetailActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(OneProDetailData oneProDetailData) {
        activity.regTimeView.setText(oneProDetailData.getRegTime());
        activity.codeView.setText(oneProDetailData.getCode());
        activity.contactView.setText(oneProDetailData.getCountryName());
        activity.contactNameView.setText(oneProDetailData.getContact());
        activity.mobileView.setText(oneProDetailData.getMobile());
        activity.addressView.setText(oneProDetailData.getAddress());
        activity.membersView.setText(oneProDetailData.getMembers());
        activity.totalPerformanceView.setText(oneProDetailData.getTotalPerformance());
    }
}
