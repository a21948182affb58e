/*
 * Applies the payment method picked in the balance screen's popup. It closes the popup and, for
 * each of the three known buttons, stores the method code and updates the shown icon and label.
 */
package com.valrorix.www.Activity.Center;

import android.view.View;

import com.valrorix.www.nsyh001project.R;

class PayMethodClickListener implements View.OnClickListener{

    final CenterMyBalanceActivity activity;

    PayMethodClickListener(CenterMyBalanceActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the switch, so even an unknown view closes the popup.
        activity.payWindow.dismiss();
        switch (v.getId()){
            case R.id.mybalance_alipay:
                // The codes "2", "1" and "6" are the ones BalanceAddTask compares payType against;
                // any other view leaves defaultPayType unchanged.
                activity.defaultPayType="2";
                activity.wayIcon.setImageResource(R.drawable.zhifubao);
                activity.wayText.setText("支付宝支付");
                break;
            case R.id.mybalance_unionpay:
                activity.defaultPayType="1";
                activity.wayIcon.setImageResource(R.drawable.yinlian);
                activity.wayText.setText("银联支付");
                break;
            case R.id.mybalance_weixinpay:
                activity.defaultPayType="6";
                activity.wayIcon.setImageResource(R.drawable.weixinzhifu);
                activity.wayText.setText("微信支付");
                break;
            default:
                break;
        }
    }
}
