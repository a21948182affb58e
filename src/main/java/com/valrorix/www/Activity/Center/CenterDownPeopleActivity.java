/*
 * Lets the user name the person who recommended the app by entering that person's phone number.
 * Tapping the confirm button checks the number's format and, if it is valid, posts it to
 * "user/bindings-prom" along with the stored push registration id. makeToast shows the resulting
 * message and closes the screen.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.VerifyUtils;
import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import app.data.PrefsHelper;

/**
 * Has no state apart from the input field and the confirm button, so initView has nothing to set
 * up.
 */
public class CenterDownPeopleActivity extends ActivityBase implements View.OnClickListener {

    private EditText refereesInput;
    private TextView sureButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_downpeople);

        setNavTitleText("完善APP下载推荐人");
        setNavBackButton();

        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        refereesInput = (EditText) findViewById(R.id.cETinputreferees);

        sureButton = (TextView) findViewById(R.id.cTVsure);
        sureButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cTVsure:
                // An invalid number only shows a toast and keeps the screen open for another try.
                if (VerifyUtils.isMobile(refereesInput.getText().toString().trim())) {
                    sendreferees();
                } else {
                    NoticeUtils.mustToast(this, "手机号格式不正确");
                }
                break;
        }
    }

    public void sendreferees() {
        JGHttpAsyncTask<IsSuccessData> test = new BindDownPeopleTask(this, "user/bindings-prom",
                this, true, true, IsSuccessData.class);
        // The same trimmed text that passed the mobile check is read again here, so both use the
        // same value.
        test.addParam("prompPhone", refereesInput.getText().toString().trim());
        // Taken from preferences under "registrationId"; it is whatever value another part of the
        // app stored there.
        test.addParam("pushMask", PrefsHelper.getString(this, "registrationId"));
        test.execute();
    }

    /**
     * Every message routed here closes the screen, whatever the message says.
     */
    public void makeToast(String info) {
        NoticeUtils.mustToast(this, info);
        finish();
    }

}
