/*
 * Sets a new password during password recovery. sureChange reads both password fields and checks
 * each one's trimmed length. It then requires that the two match and sends them to
 * "member/forget-pwd" with the "mobile" extra from the launching Intent. SetPasswordTask calls
 * showSuccess when the server reports "T", which toasts and closes the screen.
 */
package com.valrorix.www.Activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.Login.IsSuccessData;
import com.valrorix.www.nsyh001project.R;

public class CenterSetPasswordActivity extends ActivityBase implements View.OnClickListener{

    private RelativeLayout gotoLoginLayout;
    private EditText passInput;
    private EditText surePassInput;
    private TextView changeText;
    private  String pass,surePass;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_setpassword);
        setNavTitleText(getString(R.string.center_personal_title_findpassword));
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        gotoLoginLayout = (RelativeLayout) findViewById(R.id.cRLgotoLogin);
        gotoLoginLayout.setOnClickListener(this);
        passInput = (EditText) findViewById(R.id.cETinputPass);
        surePassInput = (EditText) findViewById(R.id.cETsureinputPass);
        changeText = (TextView) findViewById(R.id.cTVsureChange);
        changeText.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        case R.id.cRLgotoLogin:finish();break;
        case R.id.cTVsureChange:
             sureChange();
                break;
    }
    }
    public void sureChange(){

        pass=passInput.getText().toString().trim();
        surePass=surePassInput.getText().toString().trim();
        // Lengths are counted after trimming, so "  abc12 " becomes "abc12", has length 5, and is
        // rejected. This method checks only the minimum length.
        if (pass.length()<6) {NoticeUtils.mustToast(this,"请输入6-15位密码");return;}
        if (surePass.length()<6){NoticeUtils.mustToast(this,"请输入6-15位密码");return;}
        if (ParamsCheck.isNull(pass)) {
            NoticeUtils.mustToast(this,"请输入密码");
            return;
        }
        if (ParamsCheck.isNull(surePass)) {NoticeUtils.mustToast(this,"请输入密码");
            return;}
        // Only identical entries are sent; "abc123" against "abc124" shows the mismatch toast.
        if (pass.equals(surePass)){
            SetPasswordTask task = new SetPasswordTask(this,"member/forget-pwd", this,true, true, IsSuccessData.class);
            // The launching activity must supply "mobile"; without it getStringExtra returns null.
            task.addParam("mobile", getIntent().getStringExtra("mobile"));
            task.addParam("pwd",pass);
            task.addParam("reppwd", surePass);
            task.execute();
        }else {
            NoticeUtils.mustToast(this,"两次密码输入不一致");
        }

    }


    /**
     * Called only by SetPasswordTask when the reply's isSuccess is "T".
     */
    public void showSuccess(){
        NoticeUtils.mustToast(this,"修改成功！");
        finish();
    }
}
