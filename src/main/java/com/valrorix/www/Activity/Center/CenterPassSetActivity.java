/*
 * Collects a payment password twice, each spread over six input fields, and posts it to
 * balance/update-pay-pass through PassSetTask. Two TextWatcher instances are built with this
 * activity, and each is shared by the six fields of one group. When the sure button is tapped,
 * onClick joins each group's fields in order, rejects a first entry shorter than six characters,
 * and rejects it again if the two entries differ. Otherwise it sends the Base64 form together with
 * the stored username as mobile.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.data.PrefsHelper;
import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/**
 * 功能：设置支付密码页面
 */
public class CenterPassSetActivity extends ActivityBase implements View.OnClickListener {
    private TextView sureButton;

    /**
     * First-entry fields. Their texts are joined in order 1 to 6 to form the password.
     */
    EditText passChart1;
    EditText passChart2;
    EditText passChart3;
    EditText passChart4;
    EditText passChart5;
    EditText passChart6;

    // 第二次密码设置
    EditText confirmChart1;
    /**
     * Second-entry fields. Their joined text must equal the first entry exactly before anything is
     * sent.
     */
    EditText confirmChart2;
    EditText confirmChart3;
    EditText confirmChart4;
    EditText confirmChart5;
    EditText confirmChart6;

    /**
     * One watcher instance serves all six fields of its group, so it is built once here with this
     * activity passed in.
     */
    TextWatcher passWatcher = new PassSetFirstGroupWatcher(this);
    TextWatcher confirmWatcher = new PassSetSecondGroupWatcher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_center_pass_set);
        setNavTitleText(getString(R.string.center_personal_tv_pass_set));
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        this.passChart1 = (EditText) findViewById(R.id.passchart1);
        this.passChart2 = (EditText) findViewById(R.id.passchart2);
        this.passChart3 = (EditText) findViewById(R.id.passchart3);
        this.passChart4 = (EditText) findViewById(R.id.passchart4);
        this.passChart5 = (EditText) findViewById(R.id.passchart5);
        this.passChart6 = (EditText) findViewById(R.id.passchart6);

        this.confirmChart1 = (EditText) findViewById(R.id.passchart1a);
        this.confirmChart2 = (EditText) findViewById(R.id.passchart2a);
        this.confirmChart3 = (EditText) findViewById(R.id.passchart3a);
        this.confirmChart4 = (EditText) findViewById(R.id.passchart4a);
        this.confirmChart5 = (EditText) findViewById(R.id.passchart5a);
        this.confirmChart6 = (EditText) findViewById(R.id.passchart6a);

        this.sureButton = (TextView) findViewById(R.id.pass_set_sure);
    }

    @Override
    protected void initView() {
        // Listeners are attached only after findViewById has filled these fields. Running initView
        // first would hit null fields.
        passChart1.addTextChangedListener(this.passWatcher);
        passChart2.addTextChangedListener(this.passWatcher);
        passChart3.addTextChangedListener(this.passWatcher);
        passChart4.addTextChangedListener(this.passWatcher);
        passChart5.addTextChangedListener(this.passWatcher);
        passChart6.addTextChangedListener(this.passWatcher);

        confirmChart1.addTextChangedListener(this.confirmWatcher);
        confirmChart2.addTextChangedListener(this.confirmWatcher);
        confirmChart3.addTextChangedListener(this.confirmWatcher);
        confirmChart4.addTextChangedListener(this.confirmWatcher);
        confirmChart5.addTextChangedListener(this.confirmWatcher);
        confirmChart6.addTextChangedListener(this.confirmWatcher);
        this.sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the sure button is given this listener, so no id check is needed. Each password is
        // plain concatenation of the six fields; for example, fields holding 1, 2, 3, 4, 5 and 6
        // give "123456".
        String pass1String = passChart1.getText().toString() + passChart2.getText().toString()
                + passChart3.getText().toString() + passChart4.getText().toString()
                + passChart5.getText().toString() + passChart6.getText().toString();
        String pass2String = confirmChart1.getText().toString() + confirmChart2.getText().toString()
                + confirmChart3.getText().toString() + confirmChart4.getText().toString()
                + confirmChart5.getText().toString() + confirmChart6.getText().toString();
        Log.i("---------passget1--", "-----------onClick");
        // A joined first entry under six characters is rejected before the comparison. The length
        // rule covers only the first entry, and the equality check then holds the second entry to
        // the same text.
        if (pass1String.length() < 6) {
            Toast.makeText(this, "密码输入格式有误~", Toast.LENGTH_SHORT).show();
        } else if (!pass1String.equals(pass2String)) {
            Toast.makeText(this, "两次输入密码需一致~", Toast.LENGTH_SHORT).show();
        } else {
            // Only the Base64 form of the password goes out, as payPass, with the stored username
            // sent as mobile.
            String password64 = Base64utils.encode(pass1String);
            Log.i("---------pass64--", "-----------onClick");
            JGHttpAsyncTask<MobileCode> jgHttpAsyncTask = new PassSetTask(this, "balance/update-pay-pass", this, true, true, true, MobileCode.class);
            jgHttpAsyncTask.addParam("mobile", PrefsHelper.getString(this, "username"));
            jgHttpAsyncTask.addParam("payPass", password64);
            jgHttpAsyncTask.execute();
        }
    }
}
