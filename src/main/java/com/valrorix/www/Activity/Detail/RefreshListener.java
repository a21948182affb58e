/*
 * Handles both pull directions on the activity's list. Pulling down starts the activity's
 * RefreshTask. Pulling up advances the page counter, copies it as text into pageParam, then asks
 * the activity to load data.
 */
package com.valrorix.www.Activity.Detail;

import android.widget.ListView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        final CountryAccountActivity activity;

        RefreshListener(CountryAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            activity.new RefreshTask().execute(new String[0]);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // The counter is raised before initData runs, so initData sees the next page: page 1
            // becomes 2 and pageParam becomes "2".
            activity.page++;
            activity.pageParam = "" + activity.page;
            LogUtils.i("轮到我执行了吗？？？？？？？？？1");
            activity.initData();
        }

    }
