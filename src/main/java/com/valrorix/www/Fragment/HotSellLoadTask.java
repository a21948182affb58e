/*
 * Loads the first page of hot-sell goods for the home screen. getJson closes the fragment's
 * progressDialog before it looks at the reply, so the dialog closes for empty and non-empty
 * replies alike. A non-empty reply is parsed and the list is set up. The header view and the
 * endless-scroll listener are then attached to hotsellRecycler. A null or empty reply shows a
 * server-fault toast.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Home.HotSell;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.RecyclerView.RecyclerViewUtils;

class HotSellLoadTask extends JGHttpAsyncTask<HotSell> {
    private final TabHomeFragment homeFragment;

    HotSellLoadTask(TabHomeFragment homeFragment, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);

        this.homeFragment = homeFragment;
    }

    @Override
    public void postExecute(HotSell hotSell) {
        LogUtils.i("HotSell--result", "----" + hotSell.getIsSuccess());

    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----" + "HotSell" + "---e--", "---" + json);
        // 加载框
        if (homeFragment.progressDialog != null && homeFragment.progressDialog.isShowing()) {
            homeFragment.progressDialog.cancel();
        }
        if (null != json && json.length() > 0) {
            // Parsing comes before setupHotsellList, and the header and scroll listener are
            // attached only after both have run.
            homeFragment.parseHotsellGoods(json);
            homeFragment.setupHotsellList();
            RecyclerViewUtils.setHeaderView(homeFragment.hotsellRecycler, homeFragment.headerView);
            homeFragment.hotsellRecycler.addOnScrollListener(homeFragment.endlessScrollListener);

        } else {
            Toast.makeText(homeFragment.getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------HotSell---:   ", "服务器HotSell故障");
        }

    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);


    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
    }
}
