/*
 * Loads bank transfer data for CenterBankTransferActivity and writes it into that activity's form
 * fields. The remitter name, notify time, account id, total fee and trade number each go into
 * their own field.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.BankTransferData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class BankTransferInfoTask extends JGHttpAsyncTask<BankTransferData> {
    final CenterBankTransferActivity activity;

    BankTransferInfoTask(CenterBankTransferActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * Every value is read through dataSource.getInfo() with no check, so the parsed response is
     * expected to carry an info object.
     */
    public void postExecute(BankTransferData dataSource) {
        this.activity.bankName.setText(dataSource.getInfo().getBuyerUser());
        this.activity.chooseTime.setText(dataSource.getInfo().getNotifyTime());
        this.activity.bankAccount.setText(dataSource.getInfo().getBuyerId());
        this.activity.bankMoney.setText(dataSource.getInfo().getTotalFee());
        this.activity.bankSn.setText(dataSource.getInfo().getTradeNo());
    }
}
