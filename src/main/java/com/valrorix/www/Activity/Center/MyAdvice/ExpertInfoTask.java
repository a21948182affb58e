/*
 * Fills CenterExpertInfoActivity with an expert's certification record. postExecute maps the
 * status code to a label and to which time rows are visible, then writes all four timestamps from
 * the state object. After that it fills the personal fields, the comma-joined goods list and the
 * two proof images, and finally cancels progressDialog. Both error overloads only cancel
 * progressDialog, so the screen keeps whatever it showed before.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertInfo;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import java.util.Iterator;

class ExpertInfoTask extends JGHttpAsyncTask<ExpertInfo> {
    final CenterExpertInfoActivity activity;

    ExpertInfoTask(CenterExpertInfoActivity activity, String route, Context context, boolean global,
                   boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ExpertInfo mBean) {
        //设置状态
        switch (mBean.getStatus()) {
            case "0":
                activity.statusView.setText("未审核");
                activity.certifiedTimeLayout.setVisibility(View.VISIBLE);
                activity.reviewTimeLayout.setVisibility(View.VISIBLE);
                activity.rejectTimeLayout.setVisibility(View.GONE);
                activity.cancelTimeLayout.setVisibility(View.GONE);
                break;
            case "1":
                activity.statusView.setText("审核通过");
                activity.certifiedTimeLayout.setVisibility(View.VISIBLE);
                activity.reviewTimeLayout.setVisibility(View.VISIBLE);
                activity.rejectTimeLayout.setVisibility(View.GONE);
                activity.cancelTimeLayout.setVisibility(View.GONE);
                break;
            case "2":
                activity.statusView.setText("审核失败");
                activity.certifiedTimeLayout.setVisibility(View.VISIBLE);
                activity.reviewTimeLayout.setVisibility(View.GONE);
                activity.rejectTimeLayout.setVisibility(View.VISIBLE);
                activity.cancelTimeLayout.setVisibility(View.GONE);
                break;
            case "3":
                activity.statusView.setText("取消认证");
                activity.certifiedTimeLayout.setVisibility(View.VISIBLE);
                activity.reviewTimeLayout.setVisibility(View.GONE);
                activity.rejectTimeLayout.setVisibility(View.GONE);
                activity.cancelTimeLayout.setVisibility(View.VISIBLE);
                break;
        }
        //设置时间
        activity.certifiedTimeView.setText(mBean.getState().getCreatetime());
        activity.reviewTimeView.setText(mBean.getState().getPasstime());
        activity.rejectTimeView.setText(mBean.getState().getRejecttime());
        activity.cancelTimeView.setText(mBean.getState().getDeltime());
        //设置其他信息
        activity.nameView.setText(mBean.getUserName());
        activity.titleView.setText(mBean.getExpertTitle());
        activity.idCardView.setText(mBean.getIdCard());
        // getLife is joined as it comes, so "5" shows 5年工作经验 (5 years of work experience).
        activity.workView.setText(mBean.getLife() + "年工作经验");
        String goods = null;
        // Joins the goods with commas by hand, so ["rice","wheat"] becomes "rice,wheat". An empty
        // list leaves goods null, and setText(null) shows an empty field.
        Iterator<String> it = mBean.getGoods().iterator();
        while (it.hasNext()) {
            String item = it.next();
            goods = goods == null ? item : goods + "," + item;
        }
        activity.goodsView.setText(goods);
        activity.descriptionView.setText(mBean.getExpertDesc());
        activity.personalProofView.setImageURI(Uri.parse(mBean.getAwardsProve()));
        activity.unitProofView.setImageURI(Uri.parse(mBean.getUnitProof()));

        activity.progressDialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        activity.progressDialog.cancel();
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
        activity.progressDialog.cancel();
    }
}
