/*
 * Fills CenterArtitleDetailActivity's title, content and time views from an article-detail
 * response. postExecute writes straight into the activity's package-private text views. Content
 * and time get a Chinese label prefix; the title is shown as received.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.content.Context;

import com.valrorix.www.Entity.Center.Message.ArtitleDetailData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ArticleDetailTask extends JGHttpAsyncTask<ArtitleDetailData> {
    final CenterArtitleDetailActivity activity;

    ArticleDetailTask(CenterArtitleDetailActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ArtitleDetailData artitleDetailData) {
        activity.messageContent.setText("公告内容："+artitleDetailData.getArticleContent());
        activity.messageTitle.setText(artitleDetailData.getArticleTitle());
        activity.createTime.setText("公告时间："+artitleDetailData.getArticleTime());

    }
}
