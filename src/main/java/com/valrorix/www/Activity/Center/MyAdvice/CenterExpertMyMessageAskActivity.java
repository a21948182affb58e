/*
 * Opens the 我的消息 screen over the activity_c_expertbuchong layout and, as soon as it is built, asks
 * the expert/quesion-answer endpoint for a message detail while a request dialog is shown.
 * onCreate has to add the layout before findViewById and initView run, because initView starts the
 * request straight away.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.os.Bundle;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.AskExpert.ExpertMessageDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/**
 * 我要补充
 */
public class CenterExpertMyMessageAskActivity extends ActivityBase {

    /**
     * Request dialog that loadDetail creates and shows; it is kept in a field so it can still be
     * reached after loadDetail returns.
     */
    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_expertbuchong);
        setNavTitleText("我的消息");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initView() {
        loadDetail();
    }

    private void loadDetail() {

        //loading
        dialog = DialogProgress.creatRequestDialog(this, "");
        dialog.show();
        JGHttpAsyncTask<ExpertMessageDetail> _TaskAsk = new ExpertMessageDetailAskTask( //
                this,//
                "expert/quesion-answer",//
                this,//
                true,//
                true,//
                ExpertMessageDetail.class);
        // params
        _TaskAsk.addParam("expert_id", getIntent().getStringExtra("expertId"));
        // Both ids come from the launching Intent's expertId and questionAnswerId extras. If a
        // caller leaves one out, getStringExtra returns null and that null is passed to addParam.
        _TaskAsk.addParam("pid", getIntent().getStringExtra("questionAnswerId"));
        _TaskAsk.execute();
    }


}
