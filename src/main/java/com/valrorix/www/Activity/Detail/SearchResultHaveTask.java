/*
 * Handles one page of search results for the sort that sets sortMode to 3, updating the shared
 * SearchResultActivity in place. getJson first reads only the status through ShopCartNull. On
 * success it parses the full SearchReasultBean, appends its items to resultItems, and either
 * creates both adapters or refreshes them. On any other response it shows a no-more-goods toast
 * and closes the loading dialog; it shows the empty view only if nothing was ever loaded. The
 * price and sales-count tasks run the same steps on the same fields.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 搜索结果页面
 * => 执行异步请求返回json数据，刷新搜索结果列表
 *
 */
class SearchResultHaveTask extends JGHttpAsyncTask<SearchReasultBean> {

    final SearchResultActivity activity;

    SearchResultHaveTask(SearchResultActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(SearchReasultBean ob) {

    }

    @Override
    public void getJson(String json) {

        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + json);

        // This local Gson only reads the status; the full bean is parsed with the activity's own
        // Gson instance.
        Gson gson = new Gson();

        // A null or empty response parses to null and goes to the else branch. Only a "success"
        // status passes; any other status also goes to the else branch.
        if (gson.fromJson(json, ShopCartNull.class) != null
                && "success".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {

            SearchReasultBean bean = activity.gson.fromJson(json, SearchReasultBean.class);


            //基本状态值判断
            if ("success".equals(bean.getIsSuccess())) {

                if (activity.loadingDialog != null && activity.loadingDialog.isShowing())

                {
                    activity.loadingDialog.cancel();

                    LogUtils.w("隐藏了吗？我在里边9");

                }
                activity.emptyView.setVisibility(View.GONE);//获取到数据，隐藏空视图


                // This is a field of this task's activity alone. This task
                // writes 3, the price task 1, and the sales-count task 2.
                activity.sortMode = 3;


                activity.dataBean = bean.getData();

                activity.pendingItems.clear();

                // pendingItems now points at the list inside the new dataBean, so the clear above
                // empties the previous page's list object, whose items resultItems has already
                // copied.
                activity.pendingItems = activity.dataBean.getSearchList();

                // addAll appends, so each loaded page adds to the rows already shown instead of
                // replacing them.
                activity.resultItems.addAll(activity.pendingItems);

                // Both adapters are created together on the first successful page and only
                // notified afterward, so the list and grid views stay in step.
                if (activity.listAdapter == null) {


                    activity.listAdapter = activity.new SearchListAdapter();
                    activity.gridAdapter = activity.new SearchGridAdapter();

                    activity.listView.setAdapter(activity.listAdapter);
                    activity.gridView.setAdapter(activity.gridAdapter);


                } else {

                    activity.listAdapter.notifyDataSetChanged();
                    activity.gridAdapter.notifyDataSetChanged();

                }

            }
        } else {

            Toast.makeText(activity.getApplication(), "没有更多商品了。。。", Toast.LENGTH_SHORT).show();
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing())

            {
                activity.loadingDialog.cancel();

                LogUtils.w("隐藏了吗？我在里边9");

            }
            // The empty view appears only if no page has ever loaded; after that, a failed page
            // keeps the rows already shown.
            if (activity.resultItems.size() == 0 && activity.listAdapter == null) {

                activity.emptyView.setVisibility(View.VISIBLE);
            }
            if (activity.listAdapter != null) {

                LogUtils.i("jinlaizhelilema?????????????????  adapter.notifyDataSetChanged();;getsearchresualtforhave() ");
                activity.listAdapter.notifyDataSetChanged();
                activity.gridAdapter.notifyDataSetChanged();

            } else if (activity.gridAdapter != null) {

                LogUtils.i("jinlaizhelilema????????????????? gridadapter.notifyDataSetChanged();getsearchresualtforhave");
                activity.gridAdapter.notifyDataSetChanged();

            }
        }


    }
}
