/*
 * Applies the province filter picked in the address popup of HomeFindExpertActivity.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.view.View;
import android.widget.AdapterView;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeFindExpertActivity activity;

	ProvinceItemClickListener(HomeFindExpertActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,View view,int position,long id)
	{
		// addressItems and addressData share indexes, so position 0 selects the "null" id together
		// with its "全部地区" (all regions) label. The province is stored before deleteData runs. The
		// popup is dismissed only when it exists and is showing.
		activity.province=activity.addressItems.get(position);
		activity.deleteData();
		activity.addressText.setText((CharSequence) activity.addressData.get(position).get("item"));
		if(activity.addressPopup!=null && activity.addressPopup.isShowing())
		{
			activity.addressPopup.dismiss();
		}
	}
}
