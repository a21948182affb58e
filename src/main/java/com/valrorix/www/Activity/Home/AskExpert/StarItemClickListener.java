/*
 * Applies the star rating filter picked in the star popup of HomeFindExpertActivity.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.view.View;
import android.widget.AdapterView;

class StarItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeFindExpertActivity activity;

	StarItemClickListener(HomeFindExpertActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,View view,int position,long id)
	{
		// starItems and starData share indexes, so position 0 selects the "null" id together with
		// its "all" label. The star value is stored before deleteData runs. The popup is dismissed
		// only when it exists and is showing.
		activity.star=activity.starItems.get(position);
		activity.deleteData();
		activity.starText.setText((CharSequence) activity.starData.get(position).get("item"));
		if(activity.starPopup!=null && activity.starPopup.isShowing())
		{
			activity.starPopup.dismiss();
		}
	}
}
