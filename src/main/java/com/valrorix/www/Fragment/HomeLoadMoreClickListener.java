/*
 * Click handler for the home hot-sell footer. It sets the footer to Loading and starts the
 * fragment's refresh thread without the goodsCount check that HomeEndlessScrollListener applies.
 */
package com.valrorix.www.Fragment;

import android.view.View;

import com.valrorix.www.Tools.JGTools.RecycleViewUtils.FooterViewUtils;
import com.valrorix.www.Widget.LoadingFooter;

class HomeLoadMoreClickListener implements View.OnClickListener {

    private final TabHomeFragment fragment;

    HomeLoadMoreClickListener(TabHomeFragment tabHomeFragment) {
        super();
        fragment = tabHomeFragment;
    }

    @Override
    public void onClick(final View v) {
        // The footer goes to Loading before the thread starts, so HomeEndlessScrollListener sees
        // Loading and does not start a second load meanwhile.
        FooterViewUtils.setFooterViewState(fragment.getContext(), fragment.hotsellRecycler, 10, LoadingFooter.State.Loading, null);
        fragment.startRefreshThread();
    }
}
