/*
 * Receives the hot-search reply for SortSearchActivity through getJson, because the typed
 * postExecute callback is empty. It first closes the activity's loading dialog. It then passes
 * non-empty text to parseSearchTag followed by addTags, or shows a server-fault toast for a null
 * or empty reply.
 */
package com.valrorix.www.Activity.Sort;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Sort.SearchTag;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SearchTagTask extends JGHttpAsyncTask<SearchTag> {

    final SortSearchActivity activity;

    SearchTagTask(SortSearchActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(SearchTag iBaseEntity) {

    }

    @Override
    public void getJson(String result) {
        super.getJson(result);
        LogUtils.i("----SearchTag---e--", "---" + result);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
        if (result != null && result.length() > 0) {
            // addTags reads the hot-search list that parseSearchTag fills, so the order matters; a
            // reply without success leaves that list as it was, which is null on first load.
            activity.parseSearchTag(result);
            activity.addTags();
        } else {
            Toast.makeText(activity, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------SearchTag---:   ", "服务器SearchTag故障");
        }
    }
}
