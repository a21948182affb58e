/*
 * Turns pull gestures on the evaluation list into pager actions. A pull down starts RefreshTask,
 * which only waits and then ends the refresh indicator. A pull up advances the page number, stores
 * its text form and loads that page through initData.
 */
package com.valrorix.www.Pager;

import android.widget.ListView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EvaluatePullListener
    implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final  GoodsEvaluatePager owner;

    EvaluatePullListener(GoodsEvaluatePager goodsevaluatepager)
    {
        owner = goodsevaluatepager;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
            owner.new RefreshTask().execute(new String[0]);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // For example, page 1 becomes 2 on the first pull up, and "2" is what initData then sends.
        owner.pageNumber = 1 + owner.pageNumber;
        StringBuilder stringbuilder = (new StringBuilder()).append(owner.pageNumber);
        owner.pageNumberText = stringbuilder.toString();
        LogUtils.i("\u8F6E\u5230\u6211\u6267\u884C\u4E86\u5417\uFF1F\uFF1F\uFF1F\uFF1F\uFF1F\uFF1F\uFF1F\uFF1F\uFF1F\uFF1F\uFF1F1");
        owner.initData();
    }
}
