/*
 * Hands the country data returned by an HTTP request straight to the service-center activity's
 * showCountyChooser when the request completes, without checking or changing it.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.ChangeCountryData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class CountryLoadTask extends JGHttpAsyncTask<ChangeCountryData> {
    final CenterServiceCenterActivity activity;

    CountryLoadTask(CenterServiceCenterActivity host, String route, Context context, boolean global, boolean init, Class... classes)
    {
        super(route, context, global, init, classes);
        activity = host;
    }

    @Override
    public void postExecute(ChangeCountryData data)
    {
        activity.showCountyChooser(data);
    }
}
