/*
 * Fills the rejected application screen. When the reply arrives as OneProFailData, each field is
 * written into the matching text view of the owning activity, with a fixed Chinese label in front.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Context;

import com.valrorix.www.Entity.Center.OnePro.OneProFailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

// 未通过审核的任务
class OneProFailTask extends JGHttpAsyncTask<OneProFailData> {

    final CenterProStateFailActivity activity;

    OneProFailTask(CenterProStateFailActivity activity, String route, Context context, boolean global,  boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(OneProFailData response) {
        // The reason line joins getAmerica() and getCustomerService() with a single space, so
        // values A and B show as the label followed by "A B".
        activity.descText.setText("拒绝理由：" + response.getAmerica() + " " + response.getCustomerService());
        activity.nameView.setText("村站名称：" +response.getCunName());
        activity.phoneView.setText("联系电话：" +response.getUserPhone());
        activity.addressView.setText("所在地址：" +response.getAddress());
        activity.cardNumView.setText("银行卡号：" +response.getAccountBank());
        activity.bankNameView.setText("开户行：" +response.getAccountMark());
        // Only this label ends with a line break, so the advantages text starts on its own line.
        activity.jmyxView.setText("加盟优势：\n" +response.getJmyx());
    }
}
