/*
 * Login screen: login checks that the username is a mobile number and that the password has at
 * least six characters. loginAction then posts both, with the stored registrationId as pushMask,
 * to member/login through LoginTask. The auto-login icon and its label both toggle one flag, which
 * is written to isAutoLogin at once. saveInfo, given a session id, stores the login flag, the
 * credentials and the session id in preferences and closes the screen. bindChannel reports the app
 * channel to user/bindings-prom only when the firstLogin mark is set.
 */
package com.valrorix.www.Activity.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.prinetec.www.codes.utils.tools.other.VerifyUtils;
import com.valrorix.www.Entity.Center.AddReferences;
import com.valrorix.www.Entity.Center.Login.LoginData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.ChannelUtils;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;

//~ 登录界面
public class CenterLoginActivity extends ActivityBase implements View.OnClickListener {

    private TextView registeredButton;
    private TextView forgetPassButton;
    private TextView loginButton;
    private ImageView autoLoginIcon;
    private TextView autoLoginText;
    private EditText nameInput;
    private EditText passInput;

    private String username;  // 输入框 用户名
    private String password; // 输入框 密码
    /**
     * Starts checked; each toggle flips it, and saveInfo writes its value at login time.
     */
    private boolean autoLogin = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_login);
        setNavTitleText(getString(R.string.center_login_title_login));
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        registeredButton = (TextView) findViewById(R.id.cTVregistered); // 注册
        registeredButton.setOnClickListener(this);
        forgetPassButton = (TextView) findViewById(R.id.cTVforgetPass); // 忘记密码
        forgetPassButton.setOnClickListener(this);
        loginButton = (TextView) findViewById(R.id.cTVloginSoon);// 登录按钮
        loginButton.setOnClickListener(this);
        autoLoginIcon = (ImageView) findViewById(R.id.cIVautoLogin); // AutoLogin
        autoLoginIcon.setOnClickListener(this);
        autoLoginText = (TextView) findViewById(R.id.cTVautoLogin); // AutoLogin
        autoLoginText.setOnClickListener(this);

        nameInput = (EditText) findViewById(R.id.cETloginName);
        passInput = (EditText) findViewById(R.id.cETloginPass);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cIVautoLogin: // 自动登录
                showAutoLoginBG();
                break;
            case R.id.cTVautoLogin:
                showAutoLoginBG();
                break;
            case R.id.cTVforgetPass: // 忘记密码
                activityJump(CenterForgetPassActivity.class, false, true);
                break;
            case R.id.cTVloginSoon: // 登录
                login();
                break;
            case R.id.cTVregistered: // 注册
                activityJump(CenterRegisteredActivity.class, false, true);
                break;
        }
    }

    //~ 自动登录 状态查看与更改
    public void showAutoLoginBG() {
        if (autoLogin) {
            // Unchecking also clears isGetData; checking again does not set it back.
            autoLoginIcon.setImageResource(R.drawable.xuanxiang); // 不选中状态
            autoLogin = false;
            PrefsHelper.setMark(this, "isAutoLogin", false); // 标记自动登录与否
            PrefsHelper.setMark(this, "isGetData", false);
        } else {
            autoLoginIcon.setImageResource(R.drawable.xuanxiang2); // 选中状态
            autoLogin = true;
            PrefsHelper.setMark(this, "isAutoLogin", true);
        }
    }

    //~ 登录 账号密码 校验
    public void login() {
        username = nameInput.getText().toString().trim();  // 输入框 用户名
        // Both fields are trimmed, so spaces around the password are dropped before the length
        // check and before it is sent and stored.
        password = passInput.getText().toString().trim(); // 输入框 密码

        // Checks run in order and stop at the first failure; an empty password has length 0, so
        // the length check catches it first and shows the 6-20 message.
        if (ParamsCheck.isNull(username)) { // 用户名不为空
            NoticeUtils.mustToast(this, "账号不能为空");

        } else if (!VerifyUtils.isMobile(username)) { // 用户名为手机号格式
            NoticeUtils.mustToast(this, "账号格式不正确");

        } else if (password.length() < 6) { // 密码 最小6位
            NoticeUtils.mustToast(this, "请输入6-20位密码");

        } else if (ParamsCheck.isNull(password)) { // 密码不为空
            NoticeUtils.mustToast(this, "密码不能为空");

        } else {
            loginAction(); // 账号密码 验证 请求服务器
        }
    }

    public void loginAction() {
        JGHttpAsyncTask<LoginData> loginTask =
                new LoginTask(this, "member/login", this, false, true, LoginData.class);
        loginTask.addParam("username", username);
        loginTask.addParam("password", password);
        // registrationId is read from preferences and sent unchanged as pushMask; the login reply
        // is handled inside LoginTask.
        loginTask.addParam("pushMask", PrefsHelper.getString(this, "registrationId"));
        loginTask.execute();
    }

    private void bindChannel() {
        // firstLogin
        if (PrefsHelper.getMark(this, "firstLogin")) { // 第一次登录
            Log.i("------------qudaohao--", "---------qudaohao-1-: " + ChannelUtils.getChannel(this));
            // 传递渠道号 到服务器
            JGHttpAsyncTask<AddReferences> referencesTask =
                    new AddReferencesTask(this, "user/bindings-prom", this, true, true, true, AddReferences.class);
            // The channel goes out as prompPhone, together with the same pushMask that login
            // sends.
            referencesTask.addParam("prompPhone", ChannelUtils.getChannel(this));// 渠道
            referencesTask.addParam("pushMask", PrefsHelper.getString(this, "registrationId"));
            referencesTask.execute();
        } else {
            Log.i("------------qudaohao--", "---------qudaohao-2-: " + ChannelUtils.getChannel(this));
        }
    }

    public void saveInfo(String jsessionId) {
        // Written again here so the stored flag matches the checkbox at the moment login
        // succeeded.
        PrefsHelper.setMark(this, "isAutoLogin", autoLogin); // 标记自动登录与否
        PrefsHelper.setMark(this, "isLogin", true); // 已登录
        PrefsHelper.setString(this, "username", username); // username
        PrefsHelper.setString(this, "password", password); // password
        // The credentials and the session id all go into preferences through PrefsHelper.
        PrefsHelper.setString(this, "jsessionId", jsessionId); // jsessionId
        NoticeUtils.mustToast(this, "登陆成功");
        // Closes the login screen once everything is stored.
        finish();
    }
}
