/*
 * Applies a pick from the region list dialog to the activity's three-level address choice. The
 * activity's level field says which step is open: 0 is province, 1 is city and 2 is the final
 * plant. The picked position indexes both plantIds and plantNames, so the two lists must stay
 * aligned.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import com.prinetec.www.codes.port.JGDialogListListener;

class RegionPickListener implements JGDialogListListener {

    final CenterProAddMemberInforActivity activity;

    RegionPickListener(CenterProAddMemberInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListItemClick(int position, String context) {
        // Picking a level clears every choice below it, so no stale child ID or label survives a
        // change higher up.
        switch (activity.level) {
            case 0:
                activity.provinceId = activity.plantIds.get(position);
                activity.provinceView.setText(activity.plantNames.get(position));
                // 重置下级的ID和名称
                activity.cityId = "";
                activity.cityView.setText("请选择");
                activity.plantId = "";
                activity.countryView.setText("请选择");
                break;
            case 1:
                // Choosing a city keeps the province but clears the plant ID and resets its label,
                // so a plant from the previous city is not kept.
                activity.cityView.setText(activity.plantNames.get(position));
                activity.plantId = "";
                activity.cityId = activity.plantIds.get(position);
                activity.countryView.setText("请选择");
                break;
            case 2:
                // Only the last level also records plantName alongside the ID.
                activity.plantId = activity.plantIds.get(position);
                activity.plantName = activity.plantNames.get(position);
                activity.countryView.setText(activity.plantNames.get(position));
                break;
            // Any other level value ignores the pick.
            default:
                break;
        }
    }

    /**
     * The remaining dialog callbacks need no action here.
     */
    @Override
    public void onListItemLongClick(int position, String context) {

    }

    @Override
    public void onRightBtnClick() {

    }

    @Override
    public void onLeftBtnClick() {

    }

    @Override
    public void onCancel() {

    }
}
