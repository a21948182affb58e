/*
 * Shows the personal center layout and wires click handling for the message and settings icons.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.nsyh001project.R;

/**
 * 功能：个人中心页面
 */
public class CenterPersonalActivity extends ActivityBase implements View.OnClickListener {
    //信息
    private ImageView messageIcon;

    //设置
    private ImageView settingIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_center);
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        this.messageIcon = (ImageView) findViewById(R.id.cIVxiaoxi);
        this.messageIcon.setOnClickListener(this);
        this.settingIcon = (ImageView) findViewById(R.id.cIVsetting);
        this.settingIcon.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        // Only the message icon has a case, and it just logs. A tap on the settings icon matches
        // no case and does nothing here.
        switch (v.getId()) {
            case R.id.cIVxiaoxi:
                LogUtils.i("cIVxiaoxi");
                break;
        }
    }
}
