/*
 * Form for entering or correcting bank-transfer remittance details for an order. The "type" extra
 * chooses the mode. In "change" mode, the existing record for "OrderSn" is fetched and the nav
 * button reads "更改". In any other mode the form starts empty and the button reads "提交". Submitting
 * runs detectionInfo, which checks every field before sendData posts them to
 * "bank-transfer/update". showToast then reports the outcome and closes the screen. The date is
 * picked in a dialog built around an inflated DatePicker.
 */
package com.valrorix.www.Activity.Center;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogTimeToast;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.BankTransferData;
import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.Calendar;

/** 汇款信息填写页面 */
public class CenterBankTransferActivity extends ActivityBase implements View.OnClickListener {

    Calendar calendar;
    EditText bankName;
    TextView chooseTime;
    EditText bankAccount;
    EditText bankMoney;
    EditText bankSn;

    DatePicker datePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_banktransfer);
        setNavTitleText("汇款信息");
        setNavBackButton();
        // The launching Intent must carry a "type" extra, because it is compared without a null
        // check here, in initView and in showToast.
        if (getIntent().getStringExtra("type").equals("change")) {
            setNavRightButton(new DetectionClickListener(this), 3 * 7, "更改");
        } else {
            setNavRightButton(new DetectionButtonListener(this), 3 * 7 + 2, "提交");
        }

        //获取xml控件id
        findViewById();
        initView();
    }

    // 设置控件
    @Override
    protected void findViewById() {
        bankName = (EditText) findViewById(R.id.cETbankName);
        chooseTime = (TextView) findViewById(R.id.cTVchooseTime);
        // Only the date field listens for clicks, so the date is chosen through the picker dialog
        // and not typed in.
        chooseTime.setOnClickListener(this);
        bankAccount = (EditText) findViewById(R.id.cETbankAccount);
        bankMoney = (EditText) findViewById(R.id.cETbankMoney);
        bankSn = (EditText) findViewById(R.id.cETbanksn);
    }

    @Override
    protected void initView() {

        if (getIntent().getStringExtra("type").equals("change")) {
            // Prefilling happens only in change mode; a new submission starts with empty fields.
            getData();
        }
    }

    // 获取数据
    public void getData() {

        // BankTransferInfoTask receives this activity so it can act on the parsed BankTransferData
        // for this order.
        JGHttpAsyncTask<BankTransferData> test = new BankTransferInfoTask(this, "bank-transfer/info",
                this, true, true, BankTransferData.class);

        test.addParam("orderSn", getIntent().getStringExtra("OrderSn"));
        test.execute();
    }

    // 显示时间选择器
    public void showChoosetime() {
        // The picker is inflated with no parent and stored in a field, so the confirm listener,
        // which receives this activity, can reach it after the dialog closes.
        datePicker = (DatePicker) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_time, null).findViewById(R.id.datepicker);

        DialogTimeToast.Builder mBuilder = new DialogTimeToast.Builder(this);
        mBuilder.setTitle("设置日期");
        mBuilder.setContentView(datePicker);
        mBuilder.setPositiveButton("确定", new DatePickDialogListener(this));
        mBuilder.setNegativeButton("取消", new DismissDialogListener(this));
        mBuilder.create().show();
    }

    // 检测提交
    public void detectionInfo() {
        // The checks run in order and stop at the first empty field, so at most one toast is shown
        // per attempt, and sendData runs only when all five fields have text.
        if (ParamsCheck.isNull(bankName.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请填写汇款人姓名！");
        } else if (ParamsCheck.isNull(chooseTime.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请选择汇款时间！");
        } else if (ParamsCheck.isNull(bankAccount.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请填写汇款账号！");
        } else if (ParamsCheck.isNull(bankMoney.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请填写汇款金额！");
        } else if (ParamsCheck.isNull(bankSn.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请填写汇款流水号！");
        } else {
            sendData();
        }
    }

    // 提交
    public void sendData() {
        JGHttpAsyncTask<IsSuccessData> test = new BankTransferResultTask(this, "bank-transfer/update", this, true, true, IsSuccessData.class);
        test.addParam("orderSn", getIntent().getStringExtra("OrderSn"));
        // Only the remitter name is Base64-encoded; the other values are sent as trimmed plain
        // text.
        test.addParam("buyerUser", Base64utils.encode(bankName.getText().toString().trim()));
        // The date is sent exactly as the text the picker listener wrote into the field.
        test.addParam("notifyTime", chooseTime.getText().toString().trim());
        test.addParam("buyerId", bankAccount.getText().toString().trim());
        test.addParam("totalFee", bankMoney.getText().toString().trim());
        test.addParam("tradeNo", bankSn.getText().toString().trim());
        test.execute();
    }

    // 显示提交或更改成功
    public void showToast() {
        // The mode is checked again so the toast matches the nav button's label; both branches
        // close the screen.
        if (getIntent().getStringExtra("type").equals("change")) {
            NoticeUtils.mustToast(this, "更改成功！");
            finish();
        } else {
            NoticeUtils.mustToast(this, "提交成功！");
            finish();
        }

    }

    // 添加事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cTVchooseTime:
                showChoosetime();
                break;
        }
    }

}
