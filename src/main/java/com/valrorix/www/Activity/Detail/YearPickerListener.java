/*
 * Stores the year string chosen in a picker into the activity's year field; nothing else is
 * updated here.
 */
package com.valrorix.www.Activity.Detail;

import com.valrorix.www.Pager.PickerView;

class YearPickerListener implements PickerView.OnSelectListener {


    final CountryAccountActivity activity;

    YearPickerListener(CountryAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {
        activity.year = text;
    }

}
