/*
 * Shows one consultation thread and lets the user post a follow-up question. loadDetail fetches
 * expert/consulting-detail for the Intent's messageId extra, and setDetail fills the list from the
 * result. The zixun button calls submitQuestion, which rejects blank input with a toast. Otherwise
 * it posts to expert/put-question with expert_id, status and questionId from the launching Intent
 * plus the Base64-encoded text, then calls loadDetail again.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ask.expert.ui.ExpertConsultAdapter;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.AskExpert.ExpertDetail;
import com.valrorix.www.Entity.Center.AskExpert.ExpertZixun;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

/**
 * 我的咨询详情页
 */
public class CenterExpertMyzixunDetailActivity extends ActivityBase implements //
        View.OnClickListener,//
        JGLoadListView.OnLoadListener{

    private  JGLoadListView  listView;

    private ExpertConsultAdapter adapter;

    private TextView zixunButton;

    EditText questionInput;
    private String inputHint = "";
    private String draftContent = "";

    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_expertzixundetail);
        setNavTitleText("我的咨询");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        listView = (JGLoadListView) findViewById(R.id.cJGLVmyadvice);
        listView.setInterface(this);

        zixunButton = (TextView) findViewById(R.id.zixun);
        zixunButton.setOnClickListener(this);

        //content
        questionInput = (EditText) findViewById(R.id.inputquestion);

    }

    @Override
    protected void initView() {
        loadDetail();
    }

    private void loadDetail() {
        //loading
        dialog = DialogProgress.creatRequestDialog(this, "");
        dialog.show();
        JGHttpAsyncTask<ExpertZixun> _Task = new ExpertZixunDetailTask( //
                this,//
                "expert/consulting-detail",//
                this,//
                true,//
                true,//
                ExpertZixun.class);

        // params
        _Task.addParam("questionAnswerId", getIntent().getStringExtra("messageId"));
        _Task.execute();
    }

    /**
     * Empty, so load-more events from the list have no effect on this screen.
     */
    @Override
    public void onLoad() {

    }

    /**
     * set view data
     */
    final void setDetail(ExpertZixun entity) {
        // A new adapter is built on every call rather than updating the old one, so each reload
        // rebuilds the whole list from the given entity.
        adapter = new ExpertConsultAdapter(this, entity);
        listView.setAdapter(adapter);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zixun://提交
                submitQuestion();
                break;
        }
    }

    /**
     * 提交
     */
    private void submitQuestion() {
        // non null
        if (ParamsCheck.isNull(questionInput.getText().toString().trim())) {
            // The input is trimmed before the check, so text made only of spaces counts as empty
            // and no request is sent.
            NoticeUtils.mustToast(this, "内容不能为空！");
        }else {

                JGHttpAsyncTask<ExpertDetail> _Task = new ExpertDetailTask2( //
                        this,//
                        "expert/put-question",//
                        this,//
                        true,//
                        true,//
                        ExpertDetail.class);
                // params
                LogUtils.d(getIntent().getStringExtra("expert_id"));
                // The server field names differ from the Intent keys: status is sent as
                // questionAnswerState and questionId is sent as pid.
                _Task.addParam("expert_id", getIntent().getStringExtra("expert_id"));
                _Task.addParam("questionAnswerState", getIntent().getStringExtra("status"));
                _Task.addParam("pid", getIntent().getStringExtra("questionId"));
                // The text is trimmed again and encoded with Base64utils before being sent as
                // content. For example, typed " hi " is sent as the encoding of "hi".
                _Task.addParam("content", Base64utils.encode(questionInput.getText().toString().trim()));
                _Task.execute();

            // Runs right after the post is started; it shows a new request dialog and requests the
            // thread again.
            loadDetail();

        }


    }

}
