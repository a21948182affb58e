/*
 * Stores the month string chosen in a picker into the activity's month field, replacing the
 * previous choice; no reload starts here.
 */
package com.valrorix.www.Activity.Detail;

import com.valrorix.www.Pager.PickerView;

class MonthPickerListener implements PickerView.OnSelectListener {

    final CountryAccountActivity activity;

    MonthPickerListener(CountryAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {
        activity.month = text;
    }
}
