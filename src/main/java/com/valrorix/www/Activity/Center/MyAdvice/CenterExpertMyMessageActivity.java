/*
 * Lists the user's expert messages in a JGLoadListView. initView calls getData, which shows a
 * progress dialog and requests expert/message-list with the current page and pageSize. setData
 * installs the adapter on the first result and refreshes it on later ones. A load request from the
 * list runs onLoad, which posts ExpertMessageRefreshRunnable after 100 ms. The wodezixun button
 * jumps to CenterExpertMyzixunActivity.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.AskExpert.ExpertMessage;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import ask.expert.ui.ExpertMessageAdapter;

public class CenterExpertMyMessageActivity extends ActivityBase implements View.OnClickListener,JGLoadListView.OnLoadListener {
    private TextView myConsultButton;
    /**
     * Page number sent with each request, starting at 1. It is package-private, so code in this
     * package can change it between requests.
     */
    int page = 1;
    /**
     * Every request asks for 10 items.
     */
    private int pageSize = 10;
    Dialog progressDialog;
    JGLoadListView messageListView;
    private ExpertMessageAdapter messageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_expertmessage);
        setNavTitleText("我的消息");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        messageListView = (JGLoadListView) findViewById(R.id.cJGLVticket);
        // setInterface registers this activity, so the list calls onLoad when it wants more data.
        messageListView.setInterface(this);
        messageListView.setOnItemClickListener(new ExpertMessageItemClickListener(this));
        myConsultButton =(TextView) findViewById(R.id.wodezixun);
        myConsultButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        getData();
    }
    /**
     * Each call creates a new progress dialog and a new task, carrying whatever page holds at that
     * moment.
     */
    public void getData() {
        progressDialog = DialogProgress.creatRequestDialog(this, "");
        progressDialog.show();
        JGHttpAsyncTask<ExpertMessage> expertMessageTask = new ExpertMessageTask(this, "expert/message-list", this, true, true, ExpertMessage.class);
        expertMessageTask.addParam("page", page);
        expertMessageTask.addParam("pageSize", pageSize);
        expertMessageTask.execute();
    }

    @Override
    public void onLoad() {
        // The no-argument Handler binds to the calling thread's Looper. The runnable is given this
        // activity and runs 100 ms later on that thread.
        new Handler().postDelayed(new ExpertMessageRefreshRunnable(this), 100);
    }

    /**
     * The first result creates the adapter and attaches it. Later results go to onDateChange on
     * that same adapter, so setAdapter is called only once.
     */
    public void setData(ExpertMessage result){
        if (messageAdapter == null) {
            messageAdapter = new ExpertMessageAdapter(this, result);
            messageListView.setAdapter(messageAdapter);
        } else {
            messageAdapter.onDateChange(result);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wodezixun:
                activityJump(CenterExpertMyzixunActivity.class,true,true);
                break;
            default:
                break;
        }
    }

}
