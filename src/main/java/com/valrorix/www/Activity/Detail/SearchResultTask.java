/*
 * Fetches one page of search results for SearchResultActivity and appends it to the shared result
 * list behind both the list adapter and the grid adapter. The reply is checked as a minimal status
 * object and then parsed as a SearchReasultBean. On success the loading dialog is dismissed, the
 * empty view is hidden and the new page is added to resultItems. Both adapters are created and
 * attached on the first page and only notified after that. Any other reply dismisses the dialog,
 * shows the empty view if nothing has ever loaded, and shows a "no more goods" toast.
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

class SearchResultTask extends JGHttpAsyncTask<SearchReasultBean> {
    final SearchResultActivity activity;

    SearchResultTask(SearchResultActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(SearchReasultBean bean) {

    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + json);
        Gson gson = new Gson();
        // A null parse or any status other than "success" is treated as no more results.
        if (gson.fromJson(json, ShopCartNull.class) != null
                && "success".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            SearchReasultBean bean = activity.gson.fromJson(json, SearchReasultBean.class);
            if ("success".equals(bean.getIsSuccess())) {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.cancel();
                    LogUtils.w("隐藏了吗？我在里边9");
                }

                activity.emptyView.setVisibility(View.GONE);
                // sortMode belongs to this screen, so this reset is seen by it alone.
                activity.sortMode = 0;
                activity.dataBean = bean.getData();
                // resultCount is taken before the new page is appended, so it holds the number of
                // items from earlier pages; for example, it is 20 before a second page of 20 is
                // added.
                activity.resultCount = activity.resultItems.size();

                LogUtils.i("jinlaizhelilema?????????????????" + activity.resultCount);
                // pendingItems is cleared and then replaced by the new page's list, which is
                // appended to resultItems so earlier pages stay in place.
                activity.pendingItems.clear();
                activity.pendingItems = activity.dataBean.getSearchList();
                activity.resultItems.addAll(activity.pendingItems);

                LogUtils.i("jinlaizhelilema?????????????????" + activity.resultCount);
                // Both adapters are built together, so a null listAdapter means neither has been
                // attached yet.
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
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }

            // The empty view is shown only when no page has loaded and no adapter exists, so a
            // failed later page keeps the results already on screen.
            if (activity.resultItems.size() == 0 && activity.listAdapter == null) {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
            LogUtils.i("jinlaizhelilema?????????????????");
            LogUtils.i("jinlaizhelilema?????????????????" + activity.resultCount);
            Toast.makeText(activity.getApplication(), "没有更多商品了。。。", Toast.LENGTH_SHORT).show();

            if (activity.listAdapter != null) {
                LogUtils.i("jinlaizhelilema?????????????????  adapter.notifyDataSetChanged();;getsearchresualt() ");
                activity.listAdapter.notifyDataSetChanged();
                activity.gridAdapter.notifyDataSetChanged();
            } else if (activity.listAdapter != null) {
                LogUtils.i("jinlaizhelilema????????????????? gridadapter.notifyDataSetChanged();");
                activity.listAdapter.notifyDataSetChanged();
                activity.gridAdapter.notifyDataSetChanged();

            }
        }


    }
}
