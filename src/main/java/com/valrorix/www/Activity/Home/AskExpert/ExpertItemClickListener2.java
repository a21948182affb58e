/*
 * Opens the detail screen for an expert tapped in the HomeFindExpertActivity result list.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Entity.Home.AskExpert;

class ExpertItemClickListener2 implements AdapterView.OnItemClickListener
{
	final HomeFindExpertActivity activity;

	ExpertItemClickListener2(HomeFindExpertActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,View view,int position,long id)
	{
		// The cast requires the list's adapter to return AskExpert.experts items. That item's
		// expert id is passed to HomeExpertDetailActivity under the extra key "expertID".
		AskExpert.experts experts=(AskExpert.experts) parent.getItemAtPosition(position);
		ActivityUtils.activityJump(activity,HomeExpertDetailActivity.class,false,true,"expertID",experts.getExpertId());
	}
}
