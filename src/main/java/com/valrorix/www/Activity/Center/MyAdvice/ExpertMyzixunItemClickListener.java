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
        // The same questionAnswerId is sent under both "messageId" and "questionId", and the
        // expert id goes under "expert_id". These keys must match what the detail screen reads.
        activity.activityJump(CenterExpertMyzixunDetailActivity.class, false, true, "messageId", bean.getQuestionAnswerId(),
                "questionId", bean.getQuestionAnswerId(), "expert_id", bean.getExpertId());
    }
}
