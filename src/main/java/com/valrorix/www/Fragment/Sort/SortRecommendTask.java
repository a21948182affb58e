/*
 * Requests recommended brands for SortContentFragment and forwards the raw JSON reply to it;
 * postExecute is empty, so the typed result is not used.
 */
package com.valrorix.www.Fragment.Sort;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Sort.SortRecommend;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SortRecommendTask extends JGHttpAsyncTask<SortRecommend> {
    final SortContentFragment fragment;

    SortRecommendTask(SortContentFragment owner, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        fragment = owner;
    }

    @Override
    public void postExecute(SortRecommend sortRecommend) {
    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----SortRecommend---e--", "---" + json);
        // A null or empty body shows a server-failure toast and skips parsing; any other body, a
        // failure reply included, goes to the fragment's parseBrands.
        if (json == null || json.length() <= 0) {
            Toast.makeText(this.fragment.getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------SortRecommend---:   ", "服务器SortRecommend故障");
            return;
        }
        SortContentFragment.handleBrandResponse(this.fragment, json);
    }
}
