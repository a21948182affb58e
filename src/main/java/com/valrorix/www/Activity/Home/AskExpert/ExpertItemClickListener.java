/*
 * Opens the expert page for a tapped list row.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Entity.Home.AskExpert;

class ExpertItemClickListener implements AdapterView.OnItemClickListener {
    final HomeAskExpertActivity activity;
    ExpertItemClickListener(HomeAskExpertActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list adapter must hold AskExpert.experts items or this cast throws. The id travels
        // under the "expertID" extra, which HomeExpertDetailActivity reads for its request and for
        // its consult button.
        AskExpert.experts expert = (AskExpert.experts) parent.getItemAtPosition(position);
        ActivityUtils.activityJump(activity, HomeExpertDetailActivity.class, false, true, "expertID", expert.getExpertId());
    }
}
