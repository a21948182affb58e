/*
 * Loads coupons for the coupon chooser. A reply not marked "failure" whose isSuccess is "success"
 * stores its data as selectedCoupon, appends its voucher list to couponList and creates or
 * refreshes the adapter. A "failure" or unreadable reply shows a no-more-coupons toast.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.CouPonBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class CouponListTask extends JGHttpAsyncTask<CouPonBean> {
    final ChoiceCouponActivity activity;

    CouponListTask(ChoiceCouponActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(CouPonBean result) {
    }

    /**
     * The loading dialog is closed on the success, the no-coupon and any other reply path.
     */
    @Override
    public void getJson(String json) {
        LogUtils.i("--------eeeeeeeeeeeeee-------" + json);
        Gson gson = new Gson();
        // ShopCartNull is parsed only to read the common isSuccess field; the full CouPonBean is
        // parsed afterwards with the activity's own Gson.
        if (gson.fromJson(json, ShopCartNull.class) != null &&
                !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {
            CouPonBean couPonBean = activity.gson.
                    fromJson(json, CouPonBean.class);
            if ("success".equals(couPonBean.getIsSuccess())) {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.cancel();
                    LogUtils.w("隐藏了吗？我在里边9");
                }
                activity.selectedCoupon = couPonBean.getData();
                // Clearing empties the previous voucher list object before the field points at the
                // new one. couponList is never cleared here, so it accumulates: replies of 3 then
                // 2 vouchers leave 5 rows.
                activity.allCoupons.clear();
                activity.allCoupons = activity.selectedCoupon.getVoucherList();
                activity.couponList.addAll(activity.allCoupons);
                // CouponAdapter is an inner class of the activity, so it needs the activity
                // instance; it is set on the list view only once.
                if (activity.couponAdapter == null) {
                    activity.couponAdapter = activity.new CouponAdapter();
                    activity.couponListView.setAdapter(activity.couponAdapter);
                } else {
                    activity.couponAdapter.notifyDataSetChanged();
                }
            } else if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        } else {    //没有优惠券了
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
            Toast.makeText(activity.getApplication(), "没有更多优惠券了。。。", Toast.LENGTH_SHORT).show();
        }
    }
}
