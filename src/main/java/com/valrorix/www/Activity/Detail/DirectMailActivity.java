/*
 * Shows the direct-mail screen. onCreate places activity_direct_mail in the base layout's root,
 * sets the navigation title and back button, then calls findViewById, which, like initView, binds
 * nothing.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Bundle;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.nsyh001project.R;

public class DirectMailActivity extends ActivityBase{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_direct_mail);
        setNavTitleText("直邮专区");
        setNavBackButton();
        findViewById();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initView() {

    }
}
