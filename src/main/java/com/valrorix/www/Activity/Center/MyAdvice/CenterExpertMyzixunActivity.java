/*
 * Lists the user's consultations (我的咨询) in a JGLoadListView fed by expert/my-consulting, one page
 * of pageSize rows per request. getData shows a request dialog and starts the task with the
 * current page. setData builds the adapter on the first result and hands later results to that
 * same adapter. A load-more event calls onLoad, which posts ExpertZixunRefreshTask to run 100 ms
 * later instead of loading inline.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import ask.expert.ui.ExpertMessageAdapter;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.AskExpert.ExpertMessage;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

/**
 * 我的咨询
 */
public class CenterExpertMyzixunActivity extends ActivityBase implements //
        View.OnClickListener,//
        JGLoadListView.OnLoadListener {

    /**
     * Page number sent with each request, starting at 1. getData reads it but never changes it.
     */
    int page = 1;
    private int pageSize = 10;
    private ExpertMessageAdapter adapter;

    Dialog dialog;
    JGLoadListView listView;
    private TextView myZixunButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_expertzixun);
        setNavTitleText("我的咨询");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        listView = (JGLoadListView) findViewById(R.id.cJGLVticket);
        listView.setInterface(this);
        listView.setOnItemClickListener(new ExpertMyzixunItemClickListener(this));

        myZixunButton = (TextView) findViewById(R.id.wodezixun);
        myZixunButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        getData();
    }

    public void getData() {
        //loading
        dialog = DialogProgress.creatRequestDialog(this, "");
        dialog.show();
        JGHttpAsyncTask<ExpertMessage> _Task = new ExpertMyzixunTask( //
                this,//
                "expert/my-consulting",//
                this,//
                true,//
                true,//
                ExpertMessage.class);
        // params
        _Task.addParam("page", page);
        _Task.addParam("pageSize", pageSize);
        _Task.execute();
    }

    @Override
    public void onLoad() {
        // new Handler() binds to the calling thread's Looper, so the refresh task runs on that
        // same thread after a 100 ms delay.
        new Handler().postDelayed(new ExpertZixunRefreshTask(this), 100);
    }

    /**
     * set view data
     */
    public void setData(ExpertMessage entity) {
        // The first call creates the adapter and attaches it to the list. Later calls pass the
        // entity to onDateChange, so the list keeps one adapter instance.
        if (adapter == null) {
            adapter = new ExpertMessageAdapter(this, entity);
            listView.setAdapter(adapter);
        } else {
            adapter.onDateChange(entity);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wodezixun:
                // Opens the message list, passing true for both activityJump flags.
                activityJump(CenterExpertMyMessageActivity.class, true, true);
                break;
        }
    }

}
