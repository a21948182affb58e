/*
 * Lists the user's own questions from expert/my-quesion in a JGLoadListView, sending page and
 * pageSize while a request dialog is shown. Rows are given to setListData as a list of maps and
 * drawn by FormAdapter with the item_center_myadvice row layout. The first result creates the
 * adapter and later ones go through onDateChange. A load-more event posts AdviceListRefreshTask
 * 100 ms later, and row taps go to AdviceItemClickListener.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.AskExpert.AskQuestionList;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.FormAdapter;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;
import java.util.Map;

public class CenterMyAdviceListActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {


    private FormAdapter adapter;
    JGLoadListView listView;
    private RelativeLayout headerLayout;

    Dialog dialog;
    /**
     * Starts at page 1 with 10 rows per page; getData sends both values but never changes them.
     */
    int page = 1;
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_myadvicelist);
        setNavBackButton();
        setNavTitleText("我的咨询");
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        listView = (JGLoadListView) findViewById(R.id.cJGLVmyadvice);
        listView.setInterface(this);
        listView.setOnItemClickListener(new AdviceItemClickListener(this));
    }

    public void getData() {
        //loading
        dialog = DialogProgress.creatRequestDialog(this, "");
        dialog.show();
        JGHttpAsyncTask<AskQuestionList> _Task = new AdviceListTask( //
                this,//
                "expert/my-quesion",//
                this,//
                true,//
                true,//
                AskQuestionList.class);
        // params
        _Task.addParam("page", page);
        _Task.addParam("pageSize", pageSize);
        // execute
        _Task.execute();
    }

    @Override
    protected void initView() {
        // The first page is requested as soon as the views are bound.
        getData();
    }

    @Override
    public void onClick(View view) {
        // The switch has no case labels, so every click that reaches this listener is ignored.
        switch (view.getId()) {
        }
    }

    /**
     * Defers the refresh by 100 ms through a Handler on the current thread instead of reloading
     * inline.
     */
    @Override
    public void onLoad() {
        // refresh
        new Handler().postDelayed(new AdviceListRefreshTask(this), 100);
    }

    public void setListData(List<Map<String, Object>> listData) {
        // The adapter is built once with the row layout; later lists reuse it through
        // onDateChange, so the list keeps one adapter instance.
        if (adapter == null) {
            adapter = new FormAdapter(this, listData, R.layout.item_center_myadvice);
            listView.setAdapter(adapter);
        } else {
            adapter.onDateChange(listData);
        }
    }
}
