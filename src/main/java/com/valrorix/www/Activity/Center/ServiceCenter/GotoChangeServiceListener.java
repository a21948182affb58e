/*
 * Click listener that forwards every click on its view to the service-center activity's
 * gotoChangeService.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.view.View;

class GotoChangeServiceListener
    implements android.view.View.OnClickListener
{

    final CenterServiceCenterActivity activity;

    GotoChangeServiceListener(CenterServiceCenterActivity host)
    {
        activity = host;
    }

    @Override
    public void onClick(View view)
    {
        activity.gotoChangeService();
    }
}
