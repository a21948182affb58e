/*
 * Confirmation screen shown after a balance top-up. It displays the amount and serial number
 * passed in the Intent extras "total" and "orderID". It offers two links: one to the main screen
 * and one to the payment-password screen.
 */
package com.valrorix.www.Activity.Center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.nsyh001project.R;

/** 余额充值成功 */
public class CenterBalancePaySuccessActivity extends ActivityBase implements View.OnClickListener {

    private TextView payAmountView, orderIdView, goBuyView, setPassView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_center_balance_pay_success);

        setNavTitleText(getString(R.string.center_personal_mybalance_add_success));
        setNavBackButton();

        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        payAmountView = (TextView) findViewById(R.id.balance_success_pay);
        orderIdView = (TextView) findViewById(R.id.balance_success_code);
        goBuyView = (TextView) findViewById(R.id.balance_success_gobuy);
        setPassView = (TextView) findViewById(R.id.balance_success_setpass);
    }

    @Override
    protected void initView() {
        // Plain string concatenation, so a missing "total" extra appears as "￥null" rather than
        // failing.
        payAmountView.setText("￥" + getIntent().getStringExtra("total"));
        orderIdView.setText("流水号：" + getIntent().getStringExtra("orderID"));
        goBuyView.setOnClickListener(this);
        setPassView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, and only the two links registered in initView are handled.
        switch (v.getId()) {
            case R.id.balance_success_gobuy:
                // MainActivity is started without finishing this screen, so it stays on the back
                // stack.
                startActivity(new Intent(this, MainActivity.class));

                break;
            case R.id.balance_success_setpass:
                startActivity(new Intent(this,CenterPaypassActivity.class));

                break;
        }
    }
}
