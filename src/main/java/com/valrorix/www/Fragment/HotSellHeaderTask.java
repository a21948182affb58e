/*
 * Loads the recommended goods and adds them to the hot-sell list. A non-empty reply is parsed into
 * homeFragment.recommendGoodsList and appended to otherFragment's hot-sell goods. The header view
 * and the endless-scroll listener are then attached to homeFragment.hotsellRecycler. A null or
 * empty reply shows a server-fault toast.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Home.HotSell;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.RecyclerView.RecyclerViewUtils;

class HotSellHeaderTask extends JGHttpAsyncTask<HotSell> {
    private final TabHomeFragment homeFragment;
    /**
     * Receives the parsed goods; it can be a different TabHomeFragment from homeFragment, which
     * supplies the list, the recycler and the header.
     */
    private final TabHomeFragment otherFragment;

    HotSellHeaderTask(TabHomeFragment homeFragment, String route, Context context, boolean stringJson, boolean global, boolean init, Class[] classes, TabHomeFragment otherFragment) {
        super(route, context, stringJson, global, init, classes);

        this.homeFragment = homeFragment;
        this.otherFragment = otherFragment;
    }

    @Override
    public void postExecute(HotSell hotSell) {
        // hotSell must be non-null here, and only its status is logged.
        LogUtils.i("HotSell--result", "----" + hotSell.getIsSuccess());

    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----" + "HotSell" + "---e--", "---" + json);
        // super.getJson runs first; the typed HotSell bean is used only for the log line in
        // postExecute.
        if (null != json && json.length() > 0) {
            homeFragment.parseRecommendGoods(json);

            // Must come after parseRecommendGoods(json), because it passes
            // homeFragment.recommendGoodsList as that call left it.
            otherFragment.appendHotsellGoods(homeFragment.recommendGoodsList);
            RecyclerViewUtils.setHeaderView(homeFragment.hotsellRecycler, homeFragment.headerView);
            homeFragment.hotsellRecycler.addOnScrollListener(homeFragment.endlessScrollListener);

        } else {
            Toast.makeText(homeFragment.getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------HotSell---:   ", "服务器HotSell故障");
        }

    }
}
