/*
 * Shows the signed-in user's expert certification state. findViewById binds the status text, four
 * time rows with their layouts, the detail texts and two proof images. initView then calls
 * getData, which shows a progress dialog and runs ExpertInfoTask on expert/expert-scert-state with
 * no parameters, handing this activity to the task.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Center.AskExpert.ExpertInfo;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

public class CenterExpertInfoActivity extends ActivityBase {

    /**
     * Package-private, so code in this package can fill the status, the time rows and the details.
     */
    TextView statusView, certifiedTimeView, reviewTimeView, rejectTimeView, cancelTimeView;
    RelativeLayout certifiedTimeLayout, reviewTimeLayout, rejectTimeLayout, cancelTimeLayout;
    TextView nameView, titleView, idCardView, workView, goodsView, descriptionView;
    SimpleDraweeView unitProofView, personalProofView;

    /**
     * Held as a field so code outside getData can reach the dialog created there.
     */
    Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_expertdetail);
        setNavTitleText("农技专家");
        setNavBackButton();
        // Views are bound before initView starts the request, so they exist by the time the task
        // is handed this activity.
        findViewById();
        initView();

    }

    @Override
    protected void findViewById() {
        statusView = (TextView) findViewById(R.id.status);
        certifiedTimeView = (TextView) findViewById(R.id.timerenzheng);
        reviewTimeView = (TextView) findViewById(R.id.timeshenhe);
        rejectTimeView = (TextView) findViewById(R.id.timejujue);
        cancelTimeView = (TextView) findViewById(R.id.timequxiao);
        certifiedTimeLayout = (RelativeLayout) findViewById(R.id.cRLtimerenzheng);
        reviewTimeLayout = (RelativeLayout) findViewById(R.id.cRLtimeshenhe);
        rejectTimeLayout = (RelativeLayout) findViewById(R.id.cRLtimejujue);
        cancelTimeLayout = (RelativeLayout) findViewById(R.id.cRLtimequxiao);
        nameView = (TextView) findViewById(R.id.expertname);
        titleView = (TextView) findViewById(R.id.experttitle);
        idCardView = (TextView) findViewById(R.id.expertidcard);
        workView = (TextView) findViewById(R.id.expertwork);
        goodsView = (TextView) findViewById(R.id.expergoods);
        descriptionView = (TextView) findViewById(R.id.perdesc);
        unitProofView = (SimpleDraweeView) findViewById(R.id.danweizhengming);
        personalProofView = (SimpleDraweeView) findViewById(R.id.gerenzizhizhengshu);
    }

    @Override
    protected void initView() {
        getData();
    }

    /**
     * Sends no parameters. The task gets this activity and the ExpertInfo class as its result
     * type, with both boolean options true.
     */
    public void getData(){
        progressDialog = DialogProgress.creatRequestDialog(this, "");
        progressDialog.show();
        JGHttpAsyncTask<ExpertInfo> progressTask =  new ExpertInfoTask(this, "expert/expert-scert-state",this,true,true,ExpertInfo.class);
        progressTask.execute();
    }


}
