/*
 * Shows the detail of one announcement by requesting "user/article-info" with the "artId" intent
 * extra sent as articleId. onCreate builds the page in a fixed order: it inflates the layout, sets
 * the navigation title and back button, binds the three text views, and then starts the request
 * through initView. The response goes to ArticleDetailTask, which receives this activity both as
 * its context and as its owner.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.os.Bundle;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.Message.ArtitleDetailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/**
 * 消息详情
 */
public class CenterArtitleDetailActivity extends ActivityBase {

    TextView messageTitle;
    TextView createTime;
    TextView messageContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_artitledetail);
        setNavTitleText("公告详情");
        setNavBackButton();
        // Binding has to come before initView, because initView starts the request and the three
        // TextViews must be set before any response arrives.
        findViewById();
        initView();

        // Logs the same "artId" extra that getData sends, so the requested ID can be checked in
        // the log.
        LogUtils.i("-----mArtitleID--", "-----   " + getIntent().getStringExtra("artId"));//消息ID
    }

    @Override
    protected void findViewById() {
        messageTitle = (TextView) findViewById(R.id.messageTitle);
        createTime = (TextView) findViewById(R.id.createTime);
        messageContent = (TextView) findViewById(R.id.messageContent);

    }

    @Override
    protected void initView() {
        getData();
    }

    public void getData() {
        // The two booleans and the result class are passed unchanged to ArticleDetailTask.
        // ArticleDetailTask then handles the response as ArtitleDetailData.
        JGHttpAsyncTask<ArtitleDetailData> removeTask = new ArticleDetailTask(this, "user/article-info",
                this, true, true, ArtitleDetailData.class);
        removeTask.addParam("articleId", getIntent().getStringExtra("artId"));
        removeTask.execute();
    }
}
