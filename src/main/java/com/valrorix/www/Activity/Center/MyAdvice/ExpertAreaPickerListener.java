/*
 * Applies a choice from the region picker dialog to CenterExpertApplyActivity. The activity's
 * regionLevel decides which level the tapped row sets: 0 is province, 1 is city and 2 is county.
 * The id at that position in areaIds goes into the matching *Name field, and the label from
 * areaNames goes to the matching view. Picking a higher level clears the levels below it and
 * resets their labels to 市 and 县, so an old city or county never stays paired with a new province.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import com.prinetec.www.codes.port.JGDialogListListener;

class ExpertAreaPickerListener implements JGDialogListListener {
    final CenterExpertApplyActivity activity;

    ExpertAreaPickerListener(CenterExpertApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListItemLongClick(int position, String str) {
    }

    @Override
    public void onListItemClick(int position, String str) {
        // A regionLevel outside 0 to 2 matches no case, and the click changes nothing. areaIds and
        // areaNames must line up by index with the list shown in the dialog.
        switch (activity.regionLevel) {
            case 0:
                activity.provinceName = activity.areaIds.get(position);
                activity.provinceView.setText(activity.areaNames.get(position));
                activity.cityName = "";
                activity.cityView.setText("市");
                activity.countyName = "";
                activity.countyView.setText("县");
                break;
            case 1:
                activity.cityName = activity.areaIds.get(position);
                activity.cityView.setText(activity.areaNames.get(position));
                activity.countyName = "";
                activity.countyView.setText("县");
                break;
            case 2:
                activity.countyName = activity.areaIds.get(position);
                activity.countyView.setText(activity.areaNames.get(position));
                break;
        }
    }

    @Override
    public void onLeftBtnClick() {
    }

    @Override
    public void onRightBtnClick() {
    }

    @Override
    public void onCancel() {
    }
}
