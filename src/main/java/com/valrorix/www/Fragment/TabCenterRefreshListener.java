/*
 * Pull-to-refresh handler for the center tab's ScrollView; each pull builds a new RefreshTask, an
 * inner class of TabCenterFragment, and runs it with the argument PullDown.
 */
package com.valrorix.www.Fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TabCenterRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    private final TabCenterFragment fragment;

    TabCenterRefreshListener(final TabCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<ScrollView> refreshView) {
        fragment.new RefreshTask().execute("PullDown");
    }
}
