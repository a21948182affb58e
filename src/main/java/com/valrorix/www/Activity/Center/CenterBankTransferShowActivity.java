/*
 * Read-only view of the remittance details stored for the order in the "OrderSn" extra. On
 * creation it binds five text views and fetches "bank-transfer/info", and BankTransferShowDataTask
 * handles the BankTransferData result. The "更改" nav button is wired to EditTransferClickListener.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.BankTransferData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/** 汇款信息展示页面 */
public class CenterBankTransferShowActivity extends ActivityBase {

    TextView bankNameView;
    TextView bankTimeView;
    TextView bankAccountView;
    TextView bankMoneyView;
    TextView bankSnView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_banktransfershow);
        setNavTitleText("汇款信息");
        setNavBackButton();
        // The listener receives this activity, so it can open the edit flow for the same order.
        setNavRightButton(new EditTransferClickListener(this), 3 * 7, "更改");

        //获取xml控件id
        findViewById();
        initView();
    }

    // 设置控件
    @Override
    protected void findViewById() {
        bankNameView = (TextView) findViewById(R.id.cTVbankName);
        bankTimeView = (TextView) findViewById(R.id.cTVbankTime);
        bankAccountView = (TextView) findViewById(R.id.cTVbankAccout);
        bankMoneyView = (TextView) findViewById(R.id.cTVbankMoney);
        bankSnView = (TextView) findViewById(R.id.cTVbankSn);
    }

    @Override
    protected void initView() {
        // Data is loaded on every creation of the screen, so the views show server data and
        // nothing cached locally.
        getData();
    }

    public void getData() {
        JGHttpAsyncTask<BankTransferData> test = new BankTransferShowDataTask(this, "bank-transfer/info",
                this, true, true, BankTransferData.class);

        // A missing "OrderSn" extra is passed to the request as null.
        test.addParam("orderSn", getIntent().getStringExtra("OrderSn"));
        test.execute();
    }

}
