/*
 * Shows the detail of one item from the expert message list. findViewById binds the photo, user
 * name, time, title, content and gold reward views. initView then requests expert/message-detail
 * for the Intent's messageId extra while a request dialog is shown. Tapping the needask button
 * opens HomeAskDetailActivity with questionId and expertId, so those fields must hold real values
 * before the tap.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Activity.Home.AskExpert.HomeAskDetailActivity;
import com.valrorix.www.Entity.Center.AskExpert.ExpertMessageDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/**
 * 消息列表子项的详情
 */
public class CenterExpertMyMessageDetailActivity extends ActivityBase implements View.OnClickListener {

    Dialog dialog;
    private SimpleDraweeView headPhoto;
    TextView userName;
    TextView userTime;
    TextView titleView;
    TextView contentView;
    private TextView askButton;

    TextView goldReward;
    /**
     * Both start empty, and no method of this class assigns them. onClick forwards whatever they
     * hold at the moment of the tap.
     */
    String questionId = "";
    String expertId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_expeertmessagedetail);
        setNavTitleText("我的消息");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        headPhoto = (SimpleDraweeView) findViewById(R.id.cIVheadPhoto);
        userName = (TextView) findViewById(R.id.userName);
        userTime = (TextView) findViewById(R.id.userTime);
        titleView = (TextView) findViewById(android.support.design.R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        askButton = (TextView) findViewById(R.id.needask);
        // The click listener is attached here, so findViewById must run before any tap can be
        // handled. onClick then dispatches on the view id.
        askButton.setOnClickListener(this);
        goldReward = (TextView) findViewById(R.id.goldReward);
    }

    @Override
    protected void initView() {
        loadDetail();
    }

    private void loadDetail() {
        //loading
        dialog = DialogProgress.creatRequestDialog(this, "");
        dialog.show();
        JGHttpAsyncTask<ExpertMessageDetail> _Task = new ExpertMessageDetailTask( //
                this,//
                "expert/message-detail",//
                this,//
                true,//
                true,//
                ExpertMessageDetail.class);
        // params
        _Task.addParam("questionAnswerId", getIntent().getStringExtra("messageId"));
        // The id arrives on the Intent as messageId but is sent to the server under the name
        // questionAnswerId.
        _Task.execute();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes these extra pairs to HomeAskDetailActivity: questionId, expert_id, status set
            // to "2", and a key named true with value "2". The two booleans are handed to
            // activityJump as given.
            case R.id.needask:
                //查看补充问题
                activityJump(HomeAskDetailActivity.class,false,true,"questionId",questionId,"expert_id",expertId,"status","2","true","2");
                break;
            default:
                break;
        }
    }
}
