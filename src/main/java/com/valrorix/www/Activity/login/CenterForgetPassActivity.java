/*
 * Password-recovery screen: the user enters a phone number, asks for a code through
 * ForgetPassCodeTask on member/message-code, then submits the number and code through
 * ForgetPassVerifyTask on member/check-code. Both steps first require a non-empty number that
 * passes VerifyUtils.isMobile, and submitting also needs a non-empty code. gotoNext passes the
 * last submitted code and number on to CenterSetPasswordActivity. CodeCountDownTimer, once
 * started, shows the seconds left on the code button and re-enables it at the end.
 */
package com.valrorix.www.Activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.prinetec.www.codes.utils.tools.other.VerifyUtils;
import com.valrorix.www.Entity.Center.Login.RegCodeData;
import com.valrorix.www.Entity.Center.Login.RegVerifyData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

//~ 找回密码界面
public class CenterForgetPassActivity extends ActivityBase implements View.OnClickListener {

    private RelativeLayout gotoLoginLayout;
    private TextView setNewPassButton;
    private TextView getCodeButton;
    private EditText telInput;
    private EditText codeInput;

    /**
     * Replaced with a new 60-second timer on every code request that passes the number checks.
     */
    CodeCountDownTimer countDownTimer; // 计时器
    private String telNumber;// 手机号
    private String verifyCode; // 输入框验证码
    /**
     * getCode sends a request only while this is 0; the timer's onFinish sets it back to 0.
     */
    int codeSending = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_forgetpass);
        setNavTitleText(getString(R.string.center_personal_title_forgetpass));
        setNavBackButton();
        // 找控件id、初始化布局、数据
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        gotoLoginLayout = (RelativeLayout) findViewById(R.id.cRLgotoLogin);// 返回
        gotoLoginLayout.setOnClickListener(this);
        setNewPassButton = (TextView) findViewById(R.id.cTVsetNewPass);// 验证--> set new pass
        setNewPassButton.setOnClickListener(this);
        getCodeButton = (TextView) findViewById(R.id.cTVgetCodeShow);// 获取验证码
        getCodeButton.setOnClickListener(this);
        telInput = (EditText) findViewById(R.id.cETregTel);  // 手机号输入
        codeInput = (EditText) findViewById(R.id.cETregCodeinput); // 验证码输入
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cRLgotoLogin: // 返回
                finish();
                break;
            case R.id.cTVsetNewPass: // 下一步
                gotoSetPass();
                break;
            case R.id.cTVgetCodeShow:  // 获取验证码
                getCode();
                break;
        }
    }

    //~ 校验手机号、验证码,请求服务器
    public void gotoSetPass() {
        telNumber = telInput.getText().toString().trim();
        verifyCode = codeInput.getText().toString().trim();
        // Checks run in order and stop at the first failure, each showing its own toast.
        if (ParamsCheck.isNull(telNumber)) {// 手机号
            NoticeUtils.mustToast(this, "请输入手机号");
        } else if (!VerifyUtils.isMobile(telNumber)) {
            NoticeUtils.mustToast(this, "手机号格式不正确");
        } else if (ParamsCheck.isNull(verifyCode)) { // 验证码
            NoticeUtils.mustToast(this, "请输入验证码");
        } else {
            // The server's answer is handled inside ForgetPassVerifyTask, which holds this
            // activity.
            JGHttpAsyncTask<RegVerifyData> verifyTask =
                    new ForgetPassVerifyTask(this, "member/check-code", this, false, true, RegVerifyData.class);
            verifyTask.addParam("mobile", telNumber);
            verifyTask.addParam("verifyCode", verifyCode);
            verifyTask.execute();
        }
    }

    public void gotoNext() {
        // Uses the telNumber and verifyCode stored by the last gotoSetPass, so it must follow a
        // submission.
        activityJump(CenterSetPasswordActivity.class, true, true, "code", verifyCode, "mobile", telNumber);
    }

    //~  获取验证码
    public void getCode() {
        telNumber = telInput.getText().toString().trim();
        if (ParamsCheck.isNull(telNumber)) {// 手机号
            NoticeUtils.mustToast(this, "请输入手机号");
        } else if (!VerifyUtils.isMobile(telNumber)) {
            NoticeUtils.mustToast(this, "手机号格式不正确");
        } else {
            // 60,000 ms in total, with one tick every 1,000 ms.
            countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);

            if (codeSending == 0) {
                JGHttpAsyncTask<RegCodeData> codeTask =
                        new ForgetPassCodeTask(this, "member/message-code", this, false, true, RegCodeData.class);
                codeTask.addParam("mobile", telNumber);// 发送验证码时传递手机号
                codeTask.addParam("type", "3");
                codeTask.execute();
            }
        }
    }

    //------------------- 计时器 ----------------
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Lets the user ask for a new code once the countdown ends.
            getCodeButton.setText("重新验证");
            getCodeButton.setClickable(true);
            codeSending = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Blocks repeated code requests while counting down.
            getCodeButton.setClickable(false);
            // Integer division truncates to whole seconds, so 45,500 ms left shows as 45秒.
            getCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
