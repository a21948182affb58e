/*
 * Request task for search results in TabShopFragment. Its getJson only logs the reply text and its
 * postExecute does nothing. Its only effect on the screen is closing loadingDialog when either
 * error callback fires.
 */
package com.valrorix.www.Fragment;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class SearchResultTask extends JGHttpAsyncTask<SearchReasultBean> {
    private final TabShopFragment shopFragment;

    SearchResultTask(TabShopFragment shopFragment, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);

        this.shopFragment = shopFragment;
    }

    @Override
    public void postExecute(SearchReasultBean bean) {

    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>gaibian-----" + json);

    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
            shopFragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边7");
        }

    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
            shopFragment.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边8");
        }
    }


}
