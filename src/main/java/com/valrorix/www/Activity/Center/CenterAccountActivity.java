/*
 * Account settings screen with two rows that open CenterLoadPassActivity and
 * CenterPaypassActivity. onCreate sets the layout and title, findViewById looks up both rows, and
 * initView then makes this activity their click listener. findViewById must therefore run before
 * initView, or the listener calls would hit null fields.
 */
package com.valrorix.www.Activity.Center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.nsyh001project.R;

public class CenterAccountActivity extends ActivityBase implements View.OnClickListener {


    private RelativeLayout loadPassLayout;//登录密码
    private RelativeLayout payPassLayout;//支付密码


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addViewFillInRoot(R.layout.activity_c_account);
        setNavTitleText(getString(R.string.center_personal_title_account));
        setNavBackButton();

        findViewById();

        initView();
    }



    @Override
    protected void findViewById() {

        loadPassLayout = (RelativeLayout)findViewById(R.id.cRLLoadpass);
        payPassLayout = (RelativeLayout)findViewById(R.id.cRLPaypass);
    }


    @Override
    protected void initView() {

        loadPassLayout.setOnClickListener(this);
        payPassLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Dispatches by view id. Only the two rows register this listener, so the default case is
        // reached only if other views are given it.
        switch (v.getId()){

            case R.id.cRLLoadpass: //登录密码
                startActivity(new Intent(this,CenterLoadPassActivity.class));
                break;

            case R.id.cRLPaypass: //支付密码
                startActivity(new Intent(this,CenterPaypassActivity.class));
                break;


            default:
                break;

        }
    }
}
