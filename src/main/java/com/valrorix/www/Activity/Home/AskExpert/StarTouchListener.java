/*
 * Touch handler for the star popup. A touch outside the popup dismisses it and consumes the event,
 * and any other touch returns false so normal handling continues.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.view.MotionEvent;
import android.view.View;

class StarTouchListener implements View.OnTouchListener
{
	final HomeFindExpertActivity activity;

	StarTouchListener(HomeFindExpertActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v,MotionEvent event)
	{
		if(event.getAction()==MotionEvent.ACTION_OUTSIDE)
		{
			activity.starPopup.dismiss();
			return true;
		}
		return false;
	}
}
