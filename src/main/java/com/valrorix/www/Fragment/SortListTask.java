/*
 * Requests the sort category JSON for TabSortFragment and does its work in getJson on the raw
 * reply string; postExecute is left empty. A non-empty reply closes the progress dialog, is parsed
 * into the fragment, then drives the right-hand content and the menu list. A null or empty reply
 * still closes the dialog, then shows a toast and writes a log entry.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Sort.SortList;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SortListTask extends JGHttpAsyncTask<SortList> {

    private final TabSortFragment fragment;

    /**
     * The route, context, stringJson, global, init and classes go to JGHttpAsyncTask unchanged.
     */
    SortListTask(final TabSortFragment fragment, final String route, final Context context, final boolean stringJson, final boolean global, final boolean init, final Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.fragment = fragment;
    }

    @Override
    public void postExecute(final SortList sortList) {
    }

    @Override
    public void getJson(final String e) {
        super.getJson(e);
        LogUtils.i("--------SortList---e--", "---" + e);
        // The null and isShowing checks let this run safely whether or not the dialog was created
        // or already closed.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.cancel();
        }
        // A null or empty reply leaves the fragment's catList and menu as they were.
        if (e != null && e.length() > 0) {
            // The order matters: parseSortData fills catList before loadContentFragment and
            // setupMenuAdapter read it.
            fragment.parseSortData(e);
            fragment.loadContentFragment(fragment.selectedPosition);
            fragment.setupMenuAdapter();
        } else {
            Toast.makeText(fragment.getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------mSortDataLists---:   ", "服务器mSortDataLists故障");
        }
    }
}
