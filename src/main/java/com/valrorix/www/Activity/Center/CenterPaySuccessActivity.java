/*
 * Shows the paid order's number and total from the launching intent and offers two exits: the
 * order list, or a cleared activity stack leading back to the main screen.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.base.ActivityBaseManager;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.nsyh001project.R;

/**
 * 功能：支付成功的界面
 */
public class CenterPaySuccessActivity extends ActivityBase implements View.OnClickListener{
    //查看订单
    private TextView showOrderButton;
    //继续购物
    private TextView continueShopButton;
    //订单编号
    private TextView orderSnText;
    //订单金额
    private TextView orderPriceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_paysuccess);
        //设置标题
        setNavTitleText("支付成功");
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        // The text views are also filled in this method rather than in initView, so the orderID
        // and total extras are read at creation. A missing orderID shows as "null" after the
        // prefix, because Java string concatenation renders null that way.
        this.showOrderButton = (TextView)findViewById(R.id.showOrder);
        this.showOrderButton.setOnClickListener(this);
        this.continueShopButton = (TextView)findViewById(R.id.continueshop);
        this.continueShopButton.setOnClickListener(this);
        //订单编号
        this.orderSnText = (TextView) findViewById(R.id.orderSn);
        //订单金额
        this.orderPriceText = (TextView) findViewById(R.id.orderPrice);
        //设置订单编号
        this.orderSnText.setText("订单号：" + getIntent().getStringExtra("orderID"));
        //设置订单金额
        this.orderPriceText.setText(getIntent().getStringExtra("total"));
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opens the order list with status set to the literal string "null", not a Java null.
            case R.id.showOrder:
                //中转到所有订单界面
                activityJump(CenterMyOrderSystemActivity.class, true, true, "status", "null");
                break;
            // All activities are killed before MainActivity is started, so the stack is cleared
            // before the main screen opens.
            case R.id.continueshop:
                //结束所有Activity
                ActivityBaseManager.getInstance().killAllActivity();
                activityJump(MainActivity.class, false, true);
                break;
        }
    }
}
