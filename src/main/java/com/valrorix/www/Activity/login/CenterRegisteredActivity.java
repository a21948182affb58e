/*
 * Registration screen that collects a mobile number, SMS code and password. getCode checks the
 * number and sends "member/message-code" through RegCodeTask. When that reply has state 1, the
 * task sets codeSending to 1 and starts codeTimer, which counts down on the get-code button and
 * sets codeSending back to 0 when it ends. regSoon checks every field and the agreement flag, then
 * sends "member/register" through RegisterTask, which calls toast() on success. codeSending and
 * codeTimer are package-visible because both task classes write to them.
 */
package com.valrorix.www.Activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.prinetec.www.codes.utils.tools.other.VerifyUtils;
import com.valrorix.www.Activity.Center.CenterReadAgreeActivity;
import com.valrorix.www.Entity.Center.Login.RegCodeData;
import com.valrorix.www.Entity.Center.Login.RegData;
import com.valrorix.www.nsyh001project.R;

public class CenterRegisteredActivity extends ActivityBase implements View.OnClickListener{

    private RelativeLayout gotoLoginLayout;
    private TextView readAgreeText;
    private TextView getCodeText;
    private EditText telInput;
    private TextView regSoonText;
    private ImageView  readAgreeImage;
    private EditText codeInput;
    private EditText  passwordInput;

    private String mobile,code,password;
    /**
     * Created again on every getCode call and started only by RegCodeTask after a successful
     * reply.
     */
    RegCodeTimer codeTimer;
    /**
     * 0 means a new code may be requested; 1 means a countdown is running. RegCodeTask sets it to
     * 1 on success and back to 0 on error; the timer's onFinish also resets it.
     */
    int codeSending = 0;
    /**
     * Starts as true, so the agreement counts as accepted until the user taps the checkbox image.
     */
    private boolean  agreeChecked=true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_registered);
        setNavTitleText(getString(R.string.center_personal_title_registered));
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        gotoLoginLayout = (RelativeLayout) findViewById(R.id.cRLgotoLogin);
        gotoLoginLayout.setOnClickListener(this);
        readAgreeText = (TextView) findViewById(R.id.cTVreadAgree);
        readAgreeText.setOnClickListener(this);
        getCodeText = (TextView) findViewById(R.id.cTVgetCode);
        getCodeText.setOnClickListener(this);
        telInput = (EditText) findViewById(R.id.cETregTel);
        regSoonText = (TextView) findViewById(R.id.cTVregSoon);
        regSoonText.setOnClickListener(this);
        readAgreeImage = (ImageView) findViewById(R.id.cIVreadAgree);
        readAgreeImage.setOnClickListener(this);
        codeInput = (EditText) findViewById(R.id.cETregCode);
        passwordInput = (EditText) findViewById(R.id.cETpassWord);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cRLgotoLogin:finish();break;
            case R.id.cTVreadAgree:activityJump(CenterReadAgreeActivity.class,false,true);break;
            case R.id.cTVgetCode:
                getCode();
                break;
            case R.id.cTVregSoon:
                regSoon();
                break;
            case R.id.cIVreadAgree:
                // Each tap flips the flag and swaps the image; xuanxiang2 shows the checked state.
                agreeChecked=!agreeChecked;
                if (agreeChecked){
                    readAgreeImage.setImageResource(R.drawable.xuanxiang2);
                }else {
                    readAgreeImage.setImageResource(R.drawable.xuanxiang);
                }
                LogUtils.e(""+agreeChecked);
           break;
        }
    }

    public void getCode(){

        mobile = telInput.getText().toString().trim();
        if (ParamsCheck.isNull(mobile)) {
            NoticeUtils.mustToast(this, "请输入手机号");
            return;
        }
        if (!VerifyUtils.isMobile(mobile)) {
            NoticeUtils.mustToast(this, "手机号格式不正确");
            return;
        }
        // 60000 ms with 1000 ms ticks gives about sixty onTick calls; the label uses integer
        // seconds, so 45300 ms left shows "45秒".
        codeTimer=new RegCodeTimer(60000, 1000);
        // only request a new code when no countdown is running
        if (codeSending ==0)
        {
            RegCodeTask task = new RegCodeTask(this,"member/message-code", this,false, true, RegCodeData.class);
            task.addParam("mobile",mobile);
            task.addParam("type","1");
            task.execute();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows, for
     * example a blank code before a blank password.
     */
    public void regSoon(){
        mobile = telInput.getText().toString().trim();
        code = codeInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        if (ParamsCheck.isNull(mobile)) {
            NoticeUtils.mustToast(this, "请输入手机号");
            return;
        }
        if (!VerifyUtils.isMobile(mobile)) {
            NoticeUtils.mustToast(this, "手机号格式不正确");
            return;
        }
        if (ParamsCheck.isNull(code)) {
            NoticeUtils.mustToast(this, "请输入验证码");
            return;
        }
        if (ParamsCheck.isNull(password)) {
            NoticeUtils.mustToast(this, "请输入密码");
            return;
        }
        if(!agreeChecked){
            NoticeUtils.mustToast(this, "请先阅读注册协议");
            return;
        }
        RegisterTask task = new RegisterTask(this,"member/register",this, true, true, RegData.class);
        // The mobile number is sent as the username.
        task.addParam("username", mobile);
        task.addParam("password",password);
        task.addParam("code", code);
        task.execute();
    }

    public void setData(String json) {
    }
    /**
     * Called by RegisterTask only when the reply's isReg is "T"; it closes this screen after the
     * toast.
     */
    public void toast(){
        NoticeUtils.mustToast(this,"注册成功！");
        finish();
    }

    /**
     * Inner class so each tick can update the enclosing activity's button and codeSending flag.
     */
    class RegCodeTimer extends CountDownTimer {

        public RegCodeTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        @Override

        public void onFinish() {

            getCodeText.setText("重新验证");

            // Makes the button clickable again and clears codeSending so that the next getCode
            // sends a request.
            getCodeText.setClickable(true);
            codeSending=0;

        }

        @Override

        public void onTick(long millisUntilFinished) {

            // Keeps the button unclickable for as long as the countdown runs.
            getCodeText.setClickable(false);
            getCodeText.setText(millisUntilFinished / 1000+"秒");

        }

    }
}
