/*
 * Loads the saved receiving addresses for the address chooser. A reply not marked "failure" closes
 * the loading dialog. When that reply's isSuccess is "success" and its receiving list is not null,
 * the activity's list is replaced, a new adapter is built and setFrame shows it. A "failure" or
 * unreadable reply also closes the dialog, and if exactly one address was shown it clears that
 * address, which covers deleting the last one.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ReceiveAddress;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ReceiveAddressListTask extends JGHttpAsyncTask<ReceiveAddress> {
    final ChoiceReceiveAddressActivity activity;

    ReceiveAddressListTask(ChoiceReceiveAddressActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ReceiveAddress result) {
    }

    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + json);
        Gson gson = new Gson();
        // Gson returns null for null or empty input, so such a reply takes the else path.
        if (gson.fromJson(json, ShopCartNull.class) != null &&
                !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            ReceiveAddress addressInfo = activity.gson.
                    fromJson(json, ReceiveAddress.class);
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
            if ("success".equals(addressInfo.getIsSuccess())) {
                ReceiveAddress.DataBean dataBean = addressInfo.getData();
                // The field is assigned before the null check, so a success reply without a
                // receiving list leaves addressList null and the old adapter in place.
                activity.addressList = dataBean.getReceivingList();
                if (activity.addressList != null) {
                    activity.adapter = activity.new AddressAdapter();
                    activity.setFrame(activity.addressList);
                }
            }
        } else {    //没有地址，刷新最后一条时，有可能
            LogUtils.w("隐藏了吗？我在里边9jinlailelmamamamamamma");
            if (activity.adapter != null && activity.addressList != null) {
                // With two or more addresses the list is left as it was.
                if (activity.addressList.size() == 1) {
                    activity.addressList.clear();
                    activity.adapter.notifyDataSetChanged();
                    LogUtils.w("隐藏了吗？我在里边9jinlailelmamamamamamma");
                }
            }
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
        }
    }
}
