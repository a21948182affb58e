/*
 * Applies a pick from the region list dialog to the dispatch-address screen. The screen's level
 * field decides which tier the tapped row fills: 0 for province, 1 for city, 2 for county.
 * position indexes the screen's parallel areaIds and areaNames lists. Choosing a higher tier
 * clears the ids below it and resets their selector labels, so a county can't outlive a changed
 * province. The chosen name is also copied into UserSession.
 */
package com.valrorix.www.Activity.Detail;

import com.prinetec.www.codes.port.JGDialogListListener;
import com.valrorix.www.Pager.UserSession;

class AddressPickerListener implements JGDialogListListener {

    final DetailDispatchAddressActivity activity;

    AddressPickerListener(DetailDispatchAddressActivity detailDispatchAddressActivity) {
        activity = detailDispatchAddressActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onLeftBtnClick() {
    }

    @Override
    public void onRightBtnClick() {
    }

    @Override
    public void onListItemClick(int position, String value) {
        // A level outside 0–2 matches no case, and the tap changes nothing.
        switch (activity.level) {
            case 0://如果选的省
                activity.provinceId = activity.areaIds.get(position);
                activity.provinceStr = activity.areaNames.get(position);
                activity.provinceSelector.setText(activity.provinceStr);
                activity.cityId = "";
                activity.citySelector.setText("市");
                activity.countyId = "";
                activity.countySelector.setText("县");
                // Only the name is stored in UserSession; the id stays on the screen.
                UserSession.province = activity.areaNames.get(position);
                break;
            case 1://如果选的市
                activity.cityId = activity.areaIds.get(position);
                activity.cityStr = activity.areaNames.get(position);
                activity.citySelector.setText(activity.cityStr);
                activity.countyId = "";
                activity.countySelector.setText("县");
                UserSession.city = activity.areaNames.get(position);
                break;
            case 2://如果选的县
                activity.countyId = activity.areaIds.get(position);
                activity.countyStr = activity.areaNames.get(position);
                activity.countySelector.setText(activity.countyStr);
                UserSession.county = activity.areaNames.get(position);
                break;
        }
    }

    @Override
    public void onListItemLongClick(int position, String value) {
    }
}
