/*
 * Shows a single message in detail. onCreate binds the title, time and content views, then
 * initView calls getData. getData sends the "messageId" intent extra to "user/message-info", and
 * MessageTextTask writes the response into those views.
 */
package com.valrorix.www.Activity.Center.Message;

import android.os.Bundle;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Message.MessageData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

public class CenterMessageTextActivity extends ActivityBase {


    TextView titleView;
    TextView timeView;
    TextView contentView;
    private String messageId;

    //----------------------------系统方法--------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_messagetext);
        setNavTitleText(getString(R.string.center_personal_title_message));
        setNavBackButton();
        // The views have to be bound before initView starts the request, because MessageTextTask
        // writes into these fields.
        findViewById();
        initView();
        // Logs the same extra that getData sends, after the request has already been started.
        LogUtils.i("-----mMessageID--", "-----   " + getIntent().getStringExtra("messageId"));
    }

    @Override
    protected void findViewById() {
        titleView = (TextView) findViewById(R.id.messageTitle);
        timeView = (TextView) findViewById(R.id.createTime);
        contentView = (TextView) findViewById(R.id.messageContent);
    }

    @Override
    protected void initView() {
        getData();
    }

    //2.获取数据
    public void getData() {
        JGHttpAsyncTask<MessageData> task = new MessageTextTask(this, "user/message-info", this, true, true, MessageData.class);
        // The extra is put there by MessageItemClickListener and is read back here as a String.
        task.addParam("messageId", getIntent().getStringExtra("messageId"));
        task.execute();
    }

}
