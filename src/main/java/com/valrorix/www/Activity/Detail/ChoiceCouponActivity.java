/*
 * Coupon-choice screen: reads a county id from the launching intent, shows a loading dialog and
 * requests the first page of ten vouchers, or, with no id, closes the dialog and shows a toast.
 * CouponAdapter renders couponList rows through a view holder and wires each row's status icon to
 * a pick listener for its position.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.CouPonBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCouponActivity extends ActivityBase {
    String countyId;
    ListView couponListView;
    /**
     * couponList is what the adapter displays; onCreate sets both lists to empty lists before any
     * request starts.
     */
    List<CouPonBean.DataBean.VoucherListBean> couponList, allCoupons;
    CouPonBean.DataBean selectedCoupon;
    Gson gson;
    Dialog loadingDialog;
    int page = 1;
    /**
     * Field initializers run top to bottom, so this is the text "1" taken from page when the
     * object is built; later changes to page do not alter it.
     */
    String pageText = page + "";
    CouponAdapter couponAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_choice_coupon);
        setNavTitleText("选择优惠券");
        setNavBackButton();
        allCoupons = new ArrayList<>();
        couponList = new ArrayList<>();
        countyId = getIntent().getStringExtra("countyId");
        gson = new Gson();
        loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        // The dialog is shown before loadCoupons runs, because that method either dismisses it at
        // once when there is no county id or leaves it open while the request runs.
        loadingDialog.show();
        loadCoupons();
        findViewById();
        initView();
    }

    private void loadCoupons() {
        // When ParamsCheck.isNull flags the id, no request is sent.
        if (ParamsCheck.isNull(countyId)) {
            loadingDialog.dismiss();
            NoticeUtils.mustToast(this, "对不起，您没有可用的优惠券！");
        } else {
            JGHttpAsyncTask<CouPonBean> httpAsyncTask = new CouponListTask(this, "order/user-voucher", getBaseContext(), true, true, true, CouPonBean.class);
            // The request carries countyId, the fixed page text and a page size of 10, all as
            // strings.
            httpAsyncTask.addParam("countyId", countyId);
            httpAsyncTask.addParam("page", pageText);
            httpAsyncTask.addParam("pagesize", "10");
            httpAsyncTask.execute();
        }
    }

    @Override
    protected void findViewById() {
        couponListView= (ListView) findViewById(R.id.soLVchoicecoupon);
    }

    @Override
    protected void initView() {

    }

    /**
     * Per-row cache of child views stored as the row's tag, so recycled rows skip findViewById.
     */
    private class CouponViewHolder {
        public TextView numberText, startTimeText, extraText, useRuleText, sourceText;
        public ImageView statusIcon;
    }

    class CouponAdapter extends BaseAdapter {
        final ChoiceCouponActivity activity = ChoiceCouponActivity.this;
        @Override
        public int getCount() {
            return couponList.size();
        }

        @Override
        public Object getItem(int position) {
            return couponList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CouponViewHolder holder;
            // A fresh row is inflated and its views are looked up once; a recycled convertView
            // gets its holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(getBaseContext(), R.layout.item_choice_coupon, null);
                holder = new CouponViewHolder();
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.soIVstatus);
                holder.numberText = (TextView) convertView.findViewById(R.id.soTVcouponnumer);
                holder.startTimeText = (TextView) convertView.findViewById(R.id.soTVcouponstarttime);
                holder.useRuleText = (TextView) convertView.findViewById(R.id.soTVcouponuserule);
                holder.sourceText = (TextView) convertView.findViewById(R.id.soTVcouponsorce);
                convertView.setTag(holder);
            } else {
                holder = (CouponViewHolder) convertView.getTag();
            }
            if (couponList != null) {
                CouPonBean.DataBean.VoucherListBean coupon = couponList.get(position);
                // Price, validity and source are shown with fixed text prefixes, e.g. a price of 5
                // shows as the currency sign followed by 5.
                holder.numberText.setText("￥" + coupon.getPrice());
                holder.useRuleText.setText(coupon.getUseRule());
                holder.startTimeText.setText("有效期：" + coupon.getTetm());
                holder.sourceText.setText("来源：" + coupon.getSource());
                // A new listener is built on each bind and captures this position, so a recycled
                // row's icon acts on the row it now shows.
                holder.statusIcon.setOnClickListener(new CouponPickClickListener(this, position));
            }
            return convertView;
        }
    }

    private class SleepLoadTask extends AsyncTask<String, Void, String[]> {
        @Override
        protected String[] doInBackground(String... params) {
            return loadInBackground(params);
        }

        @Override
        protected void onPostExecute(String[] strings) {
            onLoadResult(strings);
        }

        /**
         * Sleeps 2000 ms on the background thread and returns null whatever the params; an
         * interrupt only cuts the wait short, and onLoadResult then receives that null.
         */
        protected String[] loadInBackground(String... params) {
            String[] strings = null;
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {

            }
            return strings;
        }

        protected void onLoadResult(String[] strings) {
        }
    }
}
