/*
 * Pull-down handler for the home RecyclerView. It shows a toast, then the fragment's progress
 * dialog, then reloads both the banner and the hot-sell goods.
 */
package com.valrorix.www.Fragment;

import android.support.v7.widget.RecyclerView;

import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    private final TabHomeFragment fragment;

    HomeRefreshListener(TabHomeFragment tabHomeFragment) {
        super();
        fragment = tabHomeFragment;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        NoticeUtils.toast(fragment.getContext(), "RecyclerViewDown-" + "PullDown" + "~");
        // progressDialog must already exist on the fragment; nothing in this listener dismisses
        // it.
        fragment.progressDialog.show();
        fragment.loadBanner();
        fragment.loadHotsellGoods();
    }
}
