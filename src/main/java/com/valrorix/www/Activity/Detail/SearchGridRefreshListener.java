/*
 * Handles pull gestures on the grid form of the search results. Pulling down runs the activity's
 * GridRefreshTask. Pulling up advances the page number, stores it as the text pageParam, and
 * reloads through reloadForSortMode for search types "1", "3", "4" and "5".
 */
package com.valrorix.www.Activity.Detail;

import android.widget.GridView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchGridRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final SearchResultActivity activity;

    SearchGridRefreshListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.new GridRefreshTask().execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // For example, page 2 becomes 3 and pageParam becomes "3"; for any other search type the
        // page still advances but nothing is reloaded.
        activity.page = activity.page + 1;
        activity.pageParam = activity.page + "";
        LogUtils.i("轮到我执行了吗？？？？？？？？？？？1");

        switch (activity.searchType) {
            case "1":
                LogUtils.i("轮到我执行了吗？？？？？？？？？？？2");
                activity.reloadForSortMode();
                break;
            case "3":
                activity.reloadForSortMode();
                break;
            case "4":
                LogUtils.i("轮到我执行了吗？？？？？？？？？？？2");
                activity.reloadForSortMode();
                break;
            case "5":
                activity.reloadForSortMode();
                break;
        }
    }
}
