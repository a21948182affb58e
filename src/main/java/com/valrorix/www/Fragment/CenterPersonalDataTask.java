/*
 * Fetches CenterPersonalData over HTTP through JGHttpAsyncTask and hands the parsed result to the
 * TabCenterFragment that created it. It reaches into that fragment's loadingDialog and UI methods,
 * so it only works while the fragment is alive.
 */
package com.valrorix.www.Fragment;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.CenterPersonalData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class CenterPersonalDataTask extends JGHttpAsyncTask<CenterPersonalData>
{
    private final TabCenterFragment fragment;

    /**
     * The route, context, flags and classes go to JGHttpAsyncTask unchanged; only the fragment is
     * kept here.
     */
    CenterPersonalDataTask(TabCenterFragment fragment, String route, Context context , boolean global , boolean init , Class... classes)
    {
        super(route,
                context,
                global,
                init,
                classes);
        this.fragment = fragment;
    }


    @Override
    public void postExecute(CenterPersonalData centerPersonalData)
    {
        // Order is setMark, then changeUI, then closing the dialog; fragment.loadingDialog must
        // not be null.
        fragment.setMark();
        fragment.changeUI(centerPersonalData);
        fragment.loadingDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest error) {
        // Only delegates to the base task; nothing on the fragment, including its loading dialog,
        // is touched here.
        super.onError(error);
    }
}
