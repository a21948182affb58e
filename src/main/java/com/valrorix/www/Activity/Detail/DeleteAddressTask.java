/*
 * Handles the reply to an address delete request. Any reply not marked "failure" counts as
 * success: the list adapter is refreshed, a success toast shows and the activity reloads its
 * addresses. Otherwise only the loading dialog is closed.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.DeleteAddressBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class DeleteAddressTask extends JGHttpAsyncTask<DeleteAddressBean> {
    final ChoiceReceiveAddressActivity activity;

    DeleteAddressTask(ChoiceReceiveAddressActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(DeleteAddressBean result) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + json);
        Gson gson = new Gson();
        // Gson returns null for null or empty input, so such a reply takes the failure path.
        if (gson.fromJson(json, ShopCartNull.class) != null &&
                !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
                LogUtils.w("隐藏了吗？我在里边9jinlailelmamamamamamma");
            }
            Toast.makeText(activity.getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
            activity.loadAddresses();
        } else {
            // On failure the shown list is left unchanged.
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
        }
    }
}
