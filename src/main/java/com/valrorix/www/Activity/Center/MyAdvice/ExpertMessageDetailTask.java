/*
 * Loads one message for CenterExpertMyMessageDetailActivity and copies it into the screen: the
 * asker's name and time, the title and content, and a line with the gold reward. It also stores
 * questionAnswerId and expertId on the activity, so code there that uses those ids only gets them
 * after this succeeds. On either error they keep their previous values, and only the dialog is
 * cancelled.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertMessageDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ExpertMessageDetailTask extends JGHttpAsyncTask<ExpertMessageDetail> {
    final CenterExpertMyMessageDetailActivity activity;

    ExpertMessageDetailTask(CenterExpertMyMessageDetailActivity activity, String route, Context context,
                            boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ExpertMessageDetail mBean) {
        activity.userName.setText(mBean.getUserName());
        activity.userTime.setText(mBean.getQuestionAnswerTime());
        activity.titleView.setText(mBean.getTitle());
        activity.contentView.setText(mBean.getQuestionAnswerContent());
        // The reward is placed inside a fixed sentence, so 10 gives 您的回答被采纳后会获得：10金豆.
        activity.goldReward.setText("您的回答被采纳后会获得：" + mBean.getGoldReward() + "金豆");
        activity.questionId = mBean.getQuestionAnswerId();
        activity.expertId = mBean.getExpertId();
        activity.dialog.cancel();
    }

    @Override
    public void onError(ErrorRequest errorRequest) {
        super.onError(errorRequest);
        activity.dialog.cancel();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        activity.dialog.cancel();
    }
}
