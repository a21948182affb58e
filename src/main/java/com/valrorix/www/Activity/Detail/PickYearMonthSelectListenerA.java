/*
 * Receives picker selections for PickYearMonthActivity but ignores them, because onSelect does
 * nothing with the chosen text.
 */
package com.valrorix.www.Activity.Detail;

import com.valrorix.www.Pager.PickerView;

class PickYearMonthSelectListenerA implements PickerView.PickerSelectListener {
        final PickYearMonthActivity activity;

        PickYearMonthSelectListenerA(PickYearMonthActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSelect(String text) {

        }
    }
