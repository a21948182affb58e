/*
 * Drives paging of the home hot-sell RecyclerView. When the base scroll listener reports the end
 * of the list, it reads the footer state. It then either sets a Loading footer and starts the
 * fragment's refresh thread, or sets a TheEnd footer so no more pages are asked for.
 */
package com.valrorix.www.Fragment;

import android.util.Log;
import android.view.View;

import com.valrorix.www.Tools.JGTools.RecycleViewUtils.FooterViewUtils;
import com.valrorix.www.Widget.LoadingFooter;
import com.valrorix.www.Widget.RecyclerView.EndlessRecyclerOnScrollListener;

class HomeEndlessScrollListener extends EndlessRecyclerOnScrollListener {

    private final TabHomeFragment fragment;

    HomeEndlessScrollListener(TabHomeFragment tabHomeFragment) {
        super();
        fragment = tabHomeFragment;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);

        LoadingFooter.State state = FooterViewUtils.getFooterViewState(fragment.hotsellRecycler);
        // Skips while a load is already running, so a fast scroll cannot start a second refresh
        // thread.
        if (state == LoadingFooter.State.Loading) {
            Log.i("-----loading--", "the state is Loading, just wait..");
            return;
        }

        // A further page is asked for only when goodsCount is exactly 10; for example, a
        // goodsCount of 7 sets the TheEnd footer instead.
        if (fragment.goodsCount != 0 && fragment.goodsCount == 10) {
            FooterViewUtils.setFooterViewState(fragment.getContext(), fragment.hotsellRecycler, 10, LoadingFooter.State.Loading, null);
            fragment.startRefreshThread();
        } else {
            FooterViewUtils.setFooterViewState(fragment.getContext(), fragment.hotsellRecycler, 10, LoadingFooter.State.TheEnd, null);
        }
    }
}
