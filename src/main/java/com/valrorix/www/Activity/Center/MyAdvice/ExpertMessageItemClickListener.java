/*
 * Opens CenterExpertMyMessageDetailActivity for the tapped row of the expert message list, passing
 * the row's questionAnswerId as the "messageId" extra.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.view.View;
import android.widget.AdapterView;

import com.valrorix.www.Entity.Center.AskExpert.ExpertMessage;

class ExpertMessageItemClickListener implements AdapterView.OnItemClickListener {

    final CenterExpertMyMessageActivity activity;

    ExpertMessageItemClickListener(CenterExpertMyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns whatever the list's adapter holds at that position, so that
        // adapter must hold ExpertMessage.messageList items, or the cast fails.
        ExpertMessage.messageList bean = (ExpertMessage.messageList) parent.getItemAtPosition(position);
        activity.activityJump(CenterExpertMyMessageDetailActivity.class, false, true, "messageId", bean.getQuestionAnswerId());
    }

}
