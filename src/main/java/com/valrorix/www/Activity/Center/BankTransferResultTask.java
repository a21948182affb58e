/*
 * Sends a bank transfer request and, when the parsed IsSuccessData reports "T", calls the
 * activity's showToast.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;

import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class BankTransferResultTask extends JGHttpAsyncTask<IsSuccessData> {
    final CenterBankTransferActivity activity;

    BankTransferResultTask(CenterBankTransferActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * Only the exact string "T" counts as success, and any other value does nothing here. equals
     * is called on the value, so it is expected to be present.
     */
    public void postExecute(IsSuccessData dataSource) {
        if (dataSource.getIsSuccess().equals("T")) {
            this.activity.showToast();
        }
    }
}
