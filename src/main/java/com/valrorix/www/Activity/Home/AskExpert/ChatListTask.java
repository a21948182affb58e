/*
 * Loads one page of the chat thread for HomeAskDetailActivity: on success it hands the data to
 * showChatList, advances the activity's currentPage and clears the question box.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ChatListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class ChatListTask extends JGHttpAsyncTask<ChatListData> {
    final HomeAskDetailActivity activity;
    ChatListTask(HomeAskDetailActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    /**
     * Exception failures are swallowed without calling super, so they give no feedback;
     * ErrorRequest failures go to the base handler.
     */
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
    }

    @Override
    public void postExecute(ChatListData entity) {
        activity.showChatList(entity);
        activity.currentPage ++;
        activity.questionInput.setText("");
    }
}
