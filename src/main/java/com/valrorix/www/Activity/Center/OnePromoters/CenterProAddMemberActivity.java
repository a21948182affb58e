/*
 * Adds a member on the promoter's behalf from phone, name, address and SMS code fields. getCode
 * rejects an empty or malformed phone, creates a CodeCountdownTimer, and requests a code from
 * "member/message-code" with type "1" when codeSent is 0. addmember requires all four fields and
 * posts them to "user/add-member". CodeCountdownTimer keeps getCodeText unclickable while it shows
 * the seconds left; on finish it restores the view with retry text and resets codeSent.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.prinetec.www.codes.utils.tools.other.VerifyUtils;
import com.valrorix.www.Entity.Center.Login.RegCodeData;
import com.valrorix.www.Entity.Center.OnePro.UserIDData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/**
 * 一号经销商添加会员
 */
public class CenterProAddMemberActivity extends ActivityBase implements View.OnClickListener {

    private TextView submitText;
    private EditText nameInput;
    private EditText telInput;
    private EditText addressInput;
    private EditText codeInput;
    private TextView getCodeText;
    CodeCountdownTimer countDownTimer;
    /**
     * Holds the number checked by getCode. addmember reads telInput again, so a number edited
     * after requesting a code is submitted as edited.
     */
    private String mobile;
    int codeSent = 0;//发送验证码标志位

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_proaddmember);
        setNavTitleText(getString(R.string.center_personal_title_promembersystem));
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        //提交
        submitText = (TextView) findViewById(R.id.cTVsubmit);
        submitText.setOnClickListener(this);
        //输入框
        nameInput = (EditText) findViewById(R.id.inputname);
        telInput = (EditText) findViewById(R.id.inputtel);
        codeInput = (EditText)findViewById(R.id.inputCode);
        addressInput = (EditText) findViewById(R.id.inputaddress);
        getCodeText = (TextView) findViewById(R.id.getCode);
        getCodeText.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cTVsubmit:
                addmember();
                break;
            case R.id.getCode:
                getCode();
                break;
        }
    }

    public void addmember() {
        // Fields are checked in the order phone, name, address, code, and only the first empty one
        // is reported; the phone format is checked only in getCode.
        if (ParamsCheck.isNull(telInput.getText().toString().trim())) {
            NoticeUtils.mustToast(CenterProAddMemberActivity.this, "请输入手机号");
        } else if (ParamsCheck.isNull(nameInput.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入姓名");
        } else if (ParamsCheck.isNull(addressInput.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入地址");
        } else if (ParamsCheck.isNull(codeInput.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入验证码");
        } else {

        JGHttpAsyncTask<UserIDData> memberTask = new AddMemberUserIdTask(this, "user/add-member", this,true,true, UserIDData.class);
        // Name and address are Base64-encoded; mobile and code go as trimmed plain text.
        memberTask.addParam("userName", Base64utils.encode(nameInput.getText().toString().trim()));
        memberTask.addParam("mobile", telInput.getText().toString().trim());
        memberTask.addParam("address", Base64utils.encode(addressInput.getText().toString().trim()));
        memberTask.addParam("code", codeInput.getText().toString().trim());
        memberTask.execute();
        }
    }

    public void getCode() {
        mobile = telInput.getText().toString().trim();
        if(ParamsCheck.isNull(mobile)){
            NoticeUtils.mustToast(this,"请输入手机号");
        } else if(!VerifyUtils.isMobile(mobile)){
            NoticeUtils.mustToast(this,"手机号格式不正确");
        } else {

            // A new 60000 ms timer with 1000 ms ticks replaces the previous instance on every
            // valid request.
            countDownTimer = new CodeCountdownTimer(60000, 1000);

            // The code request goes out only while codeSent is 0; onFinish sets it back to 0.
            if(codeSent == 0) {
                JGHttpAsyncTask<RegCodeData> getCodeTask = new SendRegCodeTask(CenterProAddMemberActivity.this, "member/message-code", CenterProAddMemberActivity.this, false, true, RegCodeData.class);
                getCodeTask.addParam("mobile", mobile);
                getCodeTask.addParam("type", "1");
                getCodeTask.execute();
            }
        }

    }

    class CodeCountdownTimer extends CountDownTimer{

        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish () {
            getCodeText.setText("重新验证");
            // Clicks are re-enabled only here, after the countdown ends; onTick disables them on
            // every tick.
            getCodeText.setClickable(true);
            codeSent = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeText.setClickable(false);
            // Seconds are truncated: 59500 ms left shows 59秒.
            getCodeText.setText(millisUntilFinished/1000 + "秒");
        }
    }
}
