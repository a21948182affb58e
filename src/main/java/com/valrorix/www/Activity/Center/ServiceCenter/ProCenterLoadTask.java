/*
 * Fills the service-center header from the promotion-center reply: name with number, a
 * promoted-people count and two money amounts, then closes the progress dialog. Both error
 * overloads call the base handler and also close the dialog, so each of the three shown outcomes
 * ends with the dialog cancelled.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;
import android.view.View;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.OnePro.OneProCenterData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ProCenterLoadTask
    extends JGHttpAsyncTask<OneProCenterData>
{

    final CenterServiceCenterActivity activity;

    ProCenterLoadTask(CenterServiceCenterActivity host, String route, Context context, boolean global, boolean init, Class... classes)
    {
        super(route, context, global, init, classes);
        activity = host;
    }

    @Override
    public void postExecute(OneProCenterData data)
    {
        // Name and number are joined by a single space, e.g. name A and num 7 give "A 7".
        activity.nameAndTelView.setText((new StringBuilder()).append(data.getName()).append(" ").append(data.getNum()).toString());
        activity.oneProShowView.setText((new StringBuilder()).append("\u63A8\u5E7F").append(data.getCount()).append("\u4EBA").toString());
        // These views are made visible here, once the data has arrived.
        activity.waitView.setVisibility(View.VISIBLE);
        activity.toMoneyView.setVisibility(View.VISIBLE);
        // Commission goes to toMoneyView and finance to secondToMoneyView, each after the same
        // fixed prefix sign, e.g. a commission of 30 shows that sign followed by 30.
        activity.toMoneyView.setText((new StringBuilder()).append("\uFFE5").append(data.getCommission()).toString());
        activity.secondToMoneyView.setVisibility(View.VISIBLE);
        activity.secondToMoneyView.setText((new StringBuilder()).append("\uFFE5").append(data.getFinance()).toString());
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest e)
    {
        super.onError(e);
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception e)
    {
        super.onError(e);
        activity.progressDialog.cancel();
    }
}
