package com.valrorix.www.Activity.Center.MyAdvice;

import android.view.View;
import android.widget.AdapterView;

import com.valrorix.www.Entity.Center.AskExpert.ExpertMessage;

class ExpertMyzixunItemClickListener implements AdapterView.OnItemClickListener {

    final CenterExpertMyzixunActivity activity;

    ExpertMyzixunItemClickListener(CenterExpertMyzixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ExpertMessage.messageList bean = (ExpertMessage.messageList) parent.getItemAtPosition(position);
        // The same questionAnswerId is sent under both "messageId" and "questionId", the expert id
        // under "expert_id", and "status" "2" (the expert answers), which the detail screen's reply reads.
        activity.activityJump(CenterExpertMyzixunDetailActivity.class, false, true, "messageId", bean.getQuestionAnswerId(),
                "questionId", bean.getQuestionAnswerId(), "expert_id", bean.getExpertId(), "status", "2");
    }
}
