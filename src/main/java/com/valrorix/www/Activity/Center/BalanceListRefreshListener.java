/*
 * Handles pull gestures on the balance list using state held on BalanceListActivity. Pulling down
 * runs the activity's inner RefreshTask; pulling up moves to the next page and reloads through
 * initData.
 */
package com.valrorix.www.Activity.Center;

import android.widget.ListView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 余额列表上下拉刷新监听
 */
class BalanceListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        final BalanceListActivity activity;

        BalanceListRefreshListener(BalanceListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // 执行网络刷新
            activity.new RefreshTask().execute();

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            activity.page++;
            // pageText mirrors page as a string; for example, page 3 becomes "3". Both are updated
            // before initData runs.
            activity.pageText = "" + activity.page;
            LogUtils.i("轮到我执行了吗？？？？？？？？？？？1");
            activity.initData();
        }
    }
