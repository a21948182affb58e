/*
 * Opens the detail screen for the tapped message. The row item is the map the list adapter holds
 * for that position. Its "messageId" value is passed on as an extra of the same name, which
 * CenterMessageTextActivity reads with getStringExtra.
 */
package com.valrorix.www.Activity.Center.Message;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;

import java.util.Map;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final CenterMessageActivity activity;

    MessageItemClickListener(CenterMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> model = (Map<String, Object>) parent.getItemAtPosition(position);
        model.get("messageId");
        ActivityUtils.activityJump(activity, CenterMessageTextActivity.class, false, true, "messageId", model.get("messageId"));
    }
}
