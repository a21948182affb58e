package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.ChangeCountryData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class CountryLoadTask extends JGHttpAsyncTask<ChangeCountryData> {
    final CenterServiceCenterActivity activity;

    CountryLoadTask(CenterServiceCenterActivity host, String path, Context context, boolean flag, boolean extraFlag, Class... classes)
    {
        super(path, context, flag, extraFlag, classes);
        activity = host;
    }

    @Override
    public void postExecute(ChangeCountryData data)
    {
        // The loaded country data goes straight to the host, which shows the chooser.
        activity.showCountyChooser(data);
    }
}
