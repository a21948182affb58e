/*
 * Maps the commission status label picked in a picker to the code kept in CountryAccountActivity's
 * static statusFilter: 待结算 1, 已结算 2, 已退款 3, 待确认 4, 全部 10.
 */
package com.valrorix.www.Activity.Detail;

import com.valrorix.www.Pager.PickerView;

class StatusPickerListener implements PickerView.OnSelectListener {

    final CountryAccountActivity activity;

    StatusPickerListener(CountryAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {
        //检索佣金分类
        if ("待结算".equals(text)) {
            // Any other label matches no branch and leaves the previous filter in place. The field
            // is static, so the choice is shared by every instance of the activity.
            CountryAccountActivity.statusFilter = "1";
        } else if ("已结算".equals(text)) {
            CountryAccountActivity.statusFilter = "2";
        } else if ("全部".equals(text)) {
            CountryAccountActivity.statusFilter = "10";
        } else if ("已退款".equals(text)) {
            CountryAccountActivity.statusFilter = "3";
        } else if ("待确认".equals(text)) {
            CountryAccountActivity.statusFilter = "4";
        }
    }
}
