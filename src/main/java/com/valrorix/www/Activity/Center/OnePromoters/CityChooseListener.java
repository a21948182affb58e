/*
 * Applies a choice from the region picker of CenterApplyProActivity, using the activity's
 * regionLevel to decide whether it sets province, city or county. Picking a higher level clears
 * the ids below it and resets their labels to "市" and "县". This way a stale city or county never
 * stays paired with a new province.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import com.prinetec.www.codes.port.JGDialogListListener;

class CityChooseListener implements JGDialogListListener {
	final CenterApplyProActivity activity;

	CityChooseListener(CenterApplyProActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onLeftBtnClick() {
	}

	@Override
	public void onListItemClick(int i, String s) {
		switch (activity.regionLevel) {
		default:
			break;

		case 0:
			// Position i indexes both regionIds and regionNames, so the two lists must share one
			// order.
			activity.provinceId = activity.regionIds.get(i);
			activity.provinceView.setText(activity.regionNames
					.get(i));
			activity.cityId = "";
			activity.cityView.setText("市");
			activity.countyId = "";
			activity.countyView.setText("县");
			break;

		case 1:
			activity.cityId = activity.regionIds.get(i);
			activity.cityView.setText(activity.regionNames.get(i));
			activity.countyId = "";
			activity.countyView.setText("县");
			break;

		case 2:
			activity.countyId = activity.regionIds.get(i);
			activity.countyView.setText(activity.regionNames.get(i));
			break;
		}
	}

	@Override
	public void onListItemLongClick(int i, String s) {
	}

	@Override
	public void onRightBtnClick() {
	}
}
