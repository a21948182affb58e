/*
 * Checks an SMS code for the stored account. A tap on the get-code text requests a code from
 * balance/send-yzm, and the next button posts the typed code to balance/check-yzm. Both requests
 * go through task classes that receive this activity. The countdown timer, codeCooldown and the
 * label fields are package-visible. sendCode sends only while codeCooldown is 0, and the timer's
 * onFinish sets it back to 0 and makes the get-code text clickable again.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.data.PrefsHelper;
import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/**
 * 功能：支付密码验证页面
 */
public class CenterPaypassActivity extends ActivityBase implements View.OnClickListener {
    private TextView nextButton;
    TextView getCodeText;
    private TextView accountText;
    TextView codeWrongText;
    /**
     * Gate for sendCode, where 0 lets a request go out. Within this class only onFinish writes it,
     * setting it back to 0.
     */
    int codeCooldown = 0;
    CountdownTimer countdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_paypass);
        setNavTitleText(getString(R.string.center_personal_passprove));
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        this.accountText = (TextView) this.findViewById(R.id.cTVPaypassAccount);
        this.getCodeText = (TextView) findViewById(R.id.cTVPaypassGetCodeShow);
        this.codeWrongText = (TextView) findViewById(R.id.cTVCodeWrong);
        this.nextButton = (TextView) findViewById(R.id.cTVPaypassNext);
        this.getCodeText.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
    }

    /**
     * Looks the code input up on each call instead of keeping it in a field.
     */
    final EditText getCodeInput() {
        return (EditText) findViewById(R.id.cETPaypassRegCodeinput);
    }

    @Override
    protected void initView() {
        // Shows the stored username, which both requests later read back as mobile. The timer
        // built next is only created here, not started, and runs for 60000 ms in 1000 ms steps.
        this.accountText.setText(PrefsHelper.getString(this, "username"));
        // 创建CountDownTimer对象
        countdownTimer = new CountdownTimer(60000, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cTVPaypassNext:
                checkCode();
                break;
            case R.id.cTVPaypassGetCodeShow:
                sendCode();
        }
    }

    private void checkCode() {
        JGHttpAsyncTask<MobileCode> jgHttpAsyncTask = new PaypassCheckCodeTask(this, "balance/check-yzm", this, true, true, true, MobileCode.class);
        // mobile is read from the displayed account text and yzm from the typed code. Both are
        // passed as CharSequence values.
        jgHttpAsyncTask.addParam("mobile", accountText.getText());
        jgHttpAsyncTask.addParam("yzm", getCodeInput().getText());
        jgHttpAsyncTask.execute();
    }

    /**
     * Drives the resend label. While running, it keeps the get-code text unclickable and shows the
     * whole seconds left; when finished, it restores the label and clears codeCooldown.
     */
    class CountdownTimer extends CountDownTimer {
        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            CenterPaypassActivity.this.getCodeText.setText("重新验证");
            CenterPaypassActivity.this.getCodeText.setClickable(true);
            CenterPaypassActivity.this.codeCooldown = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            CenterPaypassActivity.this.getCodeText.setClickable(false);
            // Integer division truncates, so 59400 ms left shows as "59秒".
            CenterPaypassActivity.this.getCodeText.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    private void sendCode() {
        Log.i("-----------Regsign---", "----------getCode: " + codeCooldown);
        // The wrong-code text is hidden before a new request, so an earlier error message does not
        // stay on screen while a fresh code is requested.
        if (codeCooldown == 0) {
            this.codeWrongText.setVisibility(View.GONE);
            JGHttpAsyncTask<MobileCode> jgHttpAsyncTask = new PaypassSendCodeTask(this, "balance/send-yzm", this, true, true, true, MobileCode.class);
            jgHttpAsyncTask.addParam("mobile", accountText.getText());
            jgHttpAsyncTask.execute();
        }
    }
}
