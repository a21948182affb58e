/*
 * Loads bank transfer data for CenterBankTransferShowActivity and shows it as five labelled text
 * lines: remitter, time, account, amount and serial number.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.BankTransferData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class BankTransferShowDataTask extends JGHttpAsyncTask<BankTransferData> {
    final CenterBankTransferShowActivity activity;

    BankTransferShowDataTask(CenterBankTransferShowActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * Each label text is a fixed prefix plus the value; for example, a total fee of 500 shows as
     * "汇款金额：￥500". A null value would print as "null" through string concatenation.
     */
    public void postExecute(BankTransferData dataSource) {
        this.activity.bankNameView.setText("汇款人：" + dataSource.getInfo().getBuyerUser());
        this.activity.bankTimeView.setText("汇款时间：" + dataSource.getInfo().getNotifyTime());
        this.activity.bankAccountView.setText("汇款账号：" + dataSource.getInfo().getBuyerId());
        this.activity.bankMoneyView.setText("汇款金额：" + "￥" + dataSource.getInfo().getTotalFee());
        this.activity.bankSnView.setText("汇款流水号：" + dataSource.getInfo().getTradeNo());
    }
}
