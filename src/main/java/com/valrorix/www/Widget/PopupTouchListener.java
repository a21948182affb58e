package com.valrorix.www.Widget;

import android.view.MotionEvent;
import android.view.View;

import com.valrorix.www.nsyh001project.R;

/**
 * Dismisses PayTypePopup when a finger lifts above the top edge of its pop_pay_lay panel.
 */
class PopupTouchListener implements View.OnTouchListener {

    final View view;
    final PayTypePopup popup;
    PopupTouchListener(PayTypePopup payTypePopup, View v) {
        popup=payTypePopup;
        view=v;
    }

    public boolean onTouch(View v, MotionEvent event) {
        int height = view.findViewById(R.id.pop_pay_lay).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popup.dismiss();
            }
        }
        // Every touch is consumed, including those inside the panel area.
        return true;
    }
}
