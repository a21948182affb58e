/*
 * Free-question form: the user enters a title and a description, may pick a reward from a list
 * dialog, and submits. Submission checks both fields, shows requestDialog and sends the
 * Base64-encoded texts with goldReward to expert/free-question through FreeQuestionTask, which
 * opens the advice list on success.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.custom.JGDialogList;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.AskExpert.QuestionID;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;

/**
 * @desc: 免费咨询
 */
public class HomeFreeAskActivity extends ActivityBase implements View.OnClickListener {


    TextView rewardView;
    private EditText questionEdit;
    private EditText descEdit;
    private TextView sendView;
    /**
     * Rebuilt on each tap of the reward view, so the dialog always gets the 21 entries built in
     * onClick.
     */
    private ArrayList<String> rewardChoices = new ArrayList<>();
    /**
     * Reward sent with the question; it starts at 0 and is not changed in this class, only by code
     * with package access.
     */
    int goldReward = 0;
    Dialog requestDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_h_freeask);
        setNavTitleText("免费咨询");
        setNavBackButton();
        // The nav-bar submit button is handled by SureSendClickListener; the in-page suresend view
        // reaches sureSend through onClick.
        setNavRightButton(new SureSendClickListener(this), 105, "提交");
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        rewardView = (TextView) findViewById(R.id.xuanshang);
        rewardView.setOnClickListener(this);
        questionEdit = (EditText) findViewById(R.id.question);
        descEdit = (EditText) findViewById(R.id.questiondesc);
        sendView = (TextView) findViewById(R.id.suresend);
        sendView.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xuanshang:
                rewardChoices = new ArrayList<String>();
                // i runs from 0 to 20 inclusive, giving 21 choices in steps of 5: i = 3 adds the
                // label for 15, and i = 20 the label for 100.
                for (int i = 0; i <= 20; i++) {
                    rewardChoices.add("悬赏" + (i * 5));
                }
                JGDialogList dialog = new JGDialogList(this, "选择悬赏金豆数", new FreeAskListListener(this));
                dialog.show();
                dialog.initListViewData(rewardChoices);
                break;
            case R.id.suresend:
                sureSend();
                break;
        }
    }

    public void sureSend() {
        // Fields are trimmed before checking, so whitespace-only input counts as empty; only the
        // first missing field is reported.
        if (ParamsCheck.isNull(questionEdit.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入问题！");
        } else if (ParamsCheck.isNull(descEdit.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入问题的详细情况！");
        } else {
            requestDialog = DialogProgress.creatRequestDialog(this, "");
            requestDialog.show();

            JGHttpAsyncTask<QuestionID> task = new FreeQuestionTask(this,
                    "expert/free-question", this, true, true, QuestionID.class);
            // Both texts are Base64-encoded before sending; the reward goes as a plain int.
            task.addParam("title", Base64utils.encode(questionEdit.getText().toString().trim()));
            task.addParam("content", Base64utils.encode(descEdit.getText().toString().trim()));
            task.addParam("goldReward", goldReward);
            task.execute();
        }
    }
}
