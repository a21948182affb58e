/*
 * Closes every activity tracked by ActivityBaseManager, then opens MainActivity with the pair
 * "status" and "null" when tapped.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;

import com.prinetec.www.codes.base.ActivityBaseManager;
import com.valrorix.www.Main.MainActivity;

class ContinueShoppingListener implements View.OnClickListener {
    final ChoicePayWayActivity activity;

    ContinueShoppingListener(ChoicePayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityBaseManager.getInstance().killAllActivity();
        activity.activityJump(MainActivity.class, false, true, "status", "null");
    }
}
