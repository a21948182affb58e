/*
 * Handles picks from a list dialog used to choose a province, city or district in
 * DetailAddAddressActivity. The activity's selectedLevel decides which level the picked position
 * fills. The picked position reads areaIds and areaNames at the same index. The button, long-click
 * and cancel callbacks do nothing.
 */
package com.valrorix.www.Activity.Detail;

import com.prinetec.www.codes.port.JGDialogListListener;

class RegionListener implements JGDialogListListener {

    RegionListener(DetailAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightBtnClick() {

    }

    @Override
    public void onListItemLongClick(int position, String selectItem) {

    }

    @Override
    public void onListItemClick(int position, String selectItem) {
        // Picking a higher level clears the lower ones. For example, a new province at level 0
        // resets cityId and districtId to empty and their labels to 市 and 县, so an old city cannot
        // stay under a different province. Levels other than 0 to 2 are ignored.
        switch (this.activity.selectedLevel){

            case 0:
               this.activity.provinceId = this.activity.areaIds.get(position);
                this.activity.provinceText.setText(this.activity.areaNames.get(position));
                this.activity.cityId = "";
                this.activity.cityText.setText("市");
                this.activity.districtId="";
                this.activity.districtText.setText("县");
                break;

            case 1:
               this.activity.cityId = this.activity.areaIds.get(position);
                this.activity.cityText.setText(this.activity.areaNames.get(position));
                this.activity.districtId="";
                this.activity.districtText.setText("县");
                break;

            case 2:
               this.activity.districtId = this.activity.areaIds.get(position);
                this.activity.districtText.setText(this.activity.areaNames.get(position));
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onLeftBtnClick() {

    }
    final DetailAddAddressActivity activity;
}
