/*
 * Dialog list callback for HomeFreeAskActivity in which only an item tap has an effect: it sets
 * the gold reward from the tapped row.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import com.prinetec.www.codes.port.JGDialogListListener;

class FreeAskListListener implements JGDialogListListener
{
	final HomeFreeAskActivity activity;

	FreeAskListListener(HomeFreeAskActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onRightBtnClick() {}

	@Override
	public void onListItemLongClick(int pos,String item) {}

	@Override
	public void onListItemClick(int pos,String item)
	{
		// Each row is worth 5, so position 0 gives 0 and position 3 gives 15, which is shown as
		// "悬赏15 ".
		activity.goldReward=pos*5;
		activity.rewardView.setText("悬赏"+pos*5+" ");
	}

	@Override
	public void onLeftBtnClick() {}

	@Override
	public void onCancel() {}
}
