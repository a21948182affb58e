/*
 * Shows the user's messages as a paged list. onCreate inflates the layout and sets up the
 * navigation bar. It then runs findViewById, which wires the list's load-more and item-tap
 * callbacks, and after that initView, which sends the first request. getData sends a
 * MessageListTask to "user/user-message" with the current page and page size. That task's
 * postExecute hands the rows to setListData and advances page, so the next getData asks for the
 * following page.
 */
package com.valrorix.www.Activity.Center.Message;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.MessageListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.FormAdapter;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;
import java.util.Map;

public class CenterMessageActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {
    /**
     * Stays null until the first response arrives; setListData then creates it once and only
     * refreshes it afterwards.
     */
    private FormAdapter messageAdapter;
    /**
     * Not private, so LoadMoreRunnable can call loadComplete on it.
     */
    JGLoadListView messageListView;
    private LinearLayout layout;

    /**
     * 页码
     */
    int page = 1;

    /**
     * 当前页面多少条数据
     */
    private int pageSize = 10;

    /**
     * 首页页码
     */
    private int firstPage = 1;
    //----------------------------系统方法--------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_messagecenter);
        setNavTitleText(getString(R.string.center_personal_title_message));
        setNavBackButton();
        // Has to run before initView, because the first response goes to setListData, which needs
        // messageListView to be assigned.
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        messageListView = (JGLoadListView) findViewById(R.id.cJGLVmessageList);
        messageListView.setInterface(this);
        messageListView.setOnItemClickListener(new MessageItemClickListener(this));
    }

    @Override
    protected void initView() {
        getData();
    }


    //1.点击
    @Override
    public void onClick(View v) {
        v.getId();
    }

    //2.获取数据
    public void getData() {
        // The activity is both the owner that gets the result and the Context. The two flags and
        // the response class go to JGHttpAsyncTask as they are.
        JGHttpAsyncTask<MessageListData> task = new MessageListTask(this, "user/user-message", this, true, true, MessageListData.class);
        // page is read when the request is built. The first call sends page=1, and once its
        // response arrives MessageListTask raises page to 2 for the next call.
        task.addParam("page", page);
        task.addParam("pagesize", pageSize);
        task.execute();
    }

    public void setListData(List<Map<String, Object>> dataMap) {
        if (messageAdapter == null) {
            messageAdapter = new FormAdapter(this, dataMap, R.layout.item_center_message);
            messageListView.setAdapter(messageAdapter);
        } else {
            messageAdapter.onDateChange(dataMap);
        }
    }

    // 加载更多：稍作延迟后请求下一页
    @Override
    public void onLoad() {
        // Waits 100 ms on this Handler's looper before LoadMoreRunnable requests the next page.
        new Handler().postDelayed(new LoadMoreRunnable(this), 100L);
    }
}
