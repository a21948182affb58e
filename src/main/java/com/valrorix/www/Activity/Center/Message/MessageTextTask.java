/*
 * Fetches the detail of one message for CenterMessageTextActivity and fills that activity's three
 * text views when the response arrives.
 */
package com.valrorix.www.Activity.Center.Message;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.valrorix.www.Entity.Center.Message.MessageData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class MessageTextTask extends JGHttpAsyncTask<MessageData> {
    final CenterMessageTextActivity activity;

    MessageTextTask(CenterMessageTextActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(MessageData data) {
        // The content is put behind a label and parsed as HTML, so markup in the message body is
        // shown styled.
        activity.contentView.setText(Html.fromHtml("消息内容" + data.getMessageContent()));
        // Makes links in the parsed HTML content tappable.
        activity.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        activity.titleView.setText(data.getMessageTitle());
        activity.timeView.setText("消息时间"+data.getCreateTime());
    }
}
