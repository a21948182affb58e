/*
 * Identity certification hub with two rows: expert certification and the 一村一品 promoter identity.
 * Routing for the expert row depends on expertState. Routing for the promoter row reads the ints
 * isonepro and oneproStatus from PrefsHelper at the moment of the tap. getData requests
 * expert/expert-scert-state behind a request dialog when the screen is first built and again in
 * onRestart.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.data.PrefsHelper;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Activity.Center.OnePromoters.CenterApplyProActivity;
import com.valrorix.www.Activity.Center.OnePromoters.CenterMyOnePromotersActivity;
import com.valrorix.www.Activity.Center.OnePromoters.CenterProStateFailActivity;
import com.valrorix.www.Activity.Center.OnePromoters.CenterProStateWaitActivity;
import com.valrorix.www.Entity.Center.AskExpert.ExpertInfo;
import com.valrorix.www.nsyh001project.R;

/**
 * 会员身份认证
 */
public class CenterIdentityActivity extends ActivityBase implements View.OnClickListener {

    Dialog dialog;
    private RelativeLayout onePromoterLayout;
    private RelativeLayout farmerLayout;

    /**
     * Starts at "0", so a tap before any update opens CenterExpertInfoActivity. A value outside
     * "0" to "4" matches no case, and the tap then does nothing.
     */
    String expertState = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_identity);

        setNavBackButton();
        setNavTitleText("身份认证");
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        onePromoterLayout = (RelativeLayout) findViewById(R.id.cRLonepro);
        onePromoterLayout.setOnClickListener(this);
        farmerLayout = (RelativeLayout) findViewById(R.id.cRLnongji);
        farmerLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        getData();
    }

    /**
     * Runs when the activity comes back after being stopped, for example when the user backs out
     * of a screen opened from here, so a fresh state request is made on each return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cRLnongji://点击专家认证
                // A switch on a String compares with equals. "0", "1" and "2" share the info page,
                // and "3" and "4" go to CenterExpertApplyActivity.
                switch (expertState) {
                    case "0":
                        activityJump(CenterExpertInfoActivity.class, false, true);
                        break;
                    case "1":
                        activityJump(CenterExpertInfoActivity.class, false, true);
                        break;
                    case "2":
                        activityJump(CenterExpertInfoActivity.class, false, true);
                        break;
                    case "3":
                        activityJump(CenterExpertApplyActivity.class, false, true);
                        break;
                    case "4":
                        activityJump(CenterExpertApplyActivity.class, false, true);
                        break;
                }
                break;
            case R.id.cRLonepro:  //点击一村一品身份

                // A stored isonepro of 0 means not registered and opens the application form; any
                // other value goes on to the status check.
                if (PrefsHelper.getInt(this, "isonepro") == 0) { //未登记
                    activityJump(CenterApplyProActivity.class, false, true);
                } else {
                    // Status 0 means pending review, 1 approved and 2 failed, per the inline
                    // notes. Any other value opens nothing.
                    switch (PrefsHelper.getInt(this, "oneproStatus")) {
                        case 0: //申请审核中
                            activityJump(CenterProStateWaitActivity.class, false, true);
                            break;
                        case 1: //审核通过
                            activityJump(CenterMyOnePromotersActivity.class, false, true);
                            break;
                        case 2: //审核失败
                            activityJump(CenterProStateFailActivity.class, false, true);
                            break;
                    }

                }
                break;
        }
    }

    public void getData() {
        //loading
        dialog = DialogProgress.creatRequestDialog(this, "");
        dialog.show();
        // Here the task is held as its concrete ExpertInfoTask2 type, and no params are added
        // before execute.
        ExpertInfoTask2 _Task = new ExpertInfoTask2( //
                this,//
                "expert/expert-scert-state",//
                this,//
                true,//
                true,//
                ExpertInfo.class);
        // execute
        _Task.execute();
    }


}
