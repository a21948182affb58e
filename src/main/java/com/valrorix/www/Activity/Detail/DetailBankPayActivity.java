/*
 * Shows the amount and order id of a finished bank payment taken from the launching intent, and
 * its one button opens the order list screen.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Activity.Center.CenterMyOrderSystemActivity;
import com.valrorix.www.nsyh001project.R;

/**
 * 银行支付结果页面
 */
public class DetailBankPayActivity extends AppCompatActivity implements View.OnClickListener {
    String totalAmount;
    String orderId;
    String orderSn;
    private TextView lookOrderText;
    private TextView mustPayText;
    private TextView orderIdText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_bank_pay_ok);
        lookOrderText = (TextView) findViewById(R.id.dTVlookorder);
        mustPayText = (TextView) findViewById(R.id.dTVmustpay);
        orderIdText = (TextView) findViewById(R.id.dTVorderid);
        Intent data = getIntent();
        totalAmount = data.getStringExtra("total");
        orderId = data.getStringExtra("orderID");
        orderSn = data.getStringExtra("orderSn");
        // A missing "total" extra makes getStringExtra return null, which string concatenation
        // displays as "￥null".
        mustPayText.setText("￥"+totalAmount);
        orderIdText.setText(orderId);
        lookOrderText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dTVlookorder:
                // Passes the extra "status" with the literal string "null" to the order list
                // screen.
                ActivityUtils.activityJump(this,
                        CenterMyOrderSystemActivity.class,false, true,
                        "status", "null");
                break;
            default:
                break;
        }
    }
}
