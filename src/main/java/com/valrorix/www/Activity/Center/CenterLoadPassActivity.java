/*
 * Changes the login password. subitChange reads the three trimmed inputs, checks their lengths,
 * presence and match, then posts the stored username with the old and new passwords to
 * "user/change-pwd". changeSuccess records the new password and clears the stored login flags and
 * nickname. It then closes every activity and reopens MainActivity with a "jumptowhere" value of
 * "4", so the user starts again logged out.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.base.ActivityBaseManager;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.Login.ChangePassWordData;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import app.data.PrefsHelper;

/** 修改登录密码 */
public class CenterLoadPassActivity extends ActivityBase implements View.OnClickListener {

    private TextView sureChangeView;

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText newSurePasswordInput;

    /**
     * These hold the trimmed inputs from the last attempt; newPass is kept so changeSuccess can
     * save it after the request returns.
     */
    private String oldPass;
    private String newPass;
    private String confirmPass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_loadpass);

        setNavTitleText(getString(R.string.center_personal_loadpass));
        setNavBackButton();

        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        sureChangeView = (TextView) findViewById(R.id.cTVsureChangeShow);
        sureChangeView.setOnClickListener(this);


        oldPasswordInput = (EditText) findViewById(R.id.cEToldPassWord);
        newPasswordInput = (EditText) findViewById(R.id.cETnewPassWord);
        newSurePasswordInput = (EditText) findViewById(R.id.cETnewSurePassWord);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cTVsureChangeShow:
                subitChange();
                break;
        }
    }

    // 检测输入
    public void subitChange() {
        oldPass = oldPasswordInput.getText().toString().trim();
        newPass = newPasswordInput.getText().toString().trim();
        confirmPass = newSurePasswordInput.getText().toString().trim();

        // The length checks run first, so an empty field gets the length toast; only the minimum
        // of six characters is checked in this code.
        if (oldPass.length() < 6) {
            NoticeUtils.mustToast(this, "请输入6-15位密码");
        } else if (newPass.length() < 6) {
            NoticeUtils.mustToast(this, "请输入6-15位密码");
        } else if (confirmPass.length() < 6) {
            NoticeUtils.mustToast(this, "请输入6-15位密码");
        } else if (ParamsCheck.isNull(oldPass)) {
            NoticeUtils.mustToast(this, "请输入旧密码");
        } else if (ParamsCheck.isNull(newPass)) {
            NoticeUtils.mustToast(this, "请输入新密码");
        } else if (ParamsCheck.isNull(confirmPass)) {
            NoticeUtils.mustToast(this, "请输入新密码");
        } else {

            // The request is sent only when the new password and its confirmation match exactly
            // after trimming.
            if (!newPass.equals(confirmPass)) {
                NoticeUtils.mustToast(this, "两次新密码输入不一致");
            } else {
                JGHttpAsyncTask<ChangePassWordData> test = new ChangePassTask(this, "user/change-pwd",
                        this, true, true, ChangePassWordData.class);

                // The account is identified by the "username" stored in preferences, not by
                // anything typed on this screen.
                test.addParam("mobile", PrefsHelper.getString(this, "username"));
                test.addParam("oldPassword", oldPass);
                test.addParam("newPassword", newPass);
                test.execute();
            }
        }
    }

    // 修改密码成功
    public void changeSuccess() {

        NoticeUtils.mustToast(this, "密码修改成功！");

        // The login state is cleared in the same step as the new password is saved, so the next
        // launch does not log in automatically with stale state.
        PrefsHelper.setString(this, "password", newPass);
        PrefsHelper.setMark(this, "isLogin", false);
        PrefsHelper.setMark(this, "isAutoLogin", false);
        PrefsHelper.setMark(this, "isGetData", false);
        PrefsHelper.setString(this, "nickname", "");
        // Every open activity is closed before MainActivity is opened, so no earlier screen
        // survives behind the logged-out state.
        ActivityBaseManager.getInstance().killAllActivity();
        activityJump(MainActivity.class, false, true, "jumptowhere", "4");
        // Called after the jump as well, so this screen is closed even if it was not among the
        // activities the manager closed.
        finish();

    }

}
