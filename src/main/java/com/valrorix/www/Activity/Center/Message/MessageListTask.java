/*
 * Fetches one page of messages for CenterMessageActivity. On a response, postExecute passes the
 * message maps to setListData and then increments the activity's page, so that the next getData
 * fetches the page after it.
 */
package com.valrorix.www.Activity.Center.Message;

import android.content.Context;

import com.valrorix.www.Entity.Center.MessageListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MessageListTask extends JGHttpAsyncTask<MessageListData> {
    final CenterMessageActivity activity;

    MessageListTask(CenterMessageActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(MessageListData messageListData) {
        this.activity.setListData(messageListData.getMessageList());
        // page only moves on a response that reaches postExecute. If a request never gets here,
        // the same page is asked for again.
        activity.page++;
    }
}
