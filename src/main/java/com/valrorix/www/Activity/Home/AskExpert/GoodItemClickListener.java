/*
 * Applies the crop filter picked in the plant popup of HomeFindExpertActivity.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.view.View;
import android.widget.AdapterView;

class GoodItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeFindExpertActivity activity;

	GoodItemClickListener(HomeFindExpertActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,View view,int position,long id)
	{
		// plantItems and plantData share indexes, so position 0 selects the "null" id together
		// with its "all" label. The new filter is stored before deleteData runs. The popup is
		// dismissed only when it exists and is showing.
		activity.goods=activity.plantItems.get(position);
		activity.deleteData();
		activity.plantText.setText((CharSequence) activity.plantData.get(position).get("item"));
		if(activity.plantPopup!=null && activity.plantPopup.isShowing())
		{
			activity.plantPopup.dismiss();
		}
	}
}
