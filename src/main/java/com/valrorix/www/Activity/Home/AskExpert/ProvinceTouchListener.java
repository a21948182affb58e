/*
 * Touch handler for the address popup. A touch outside the popup dismisses it and consumes the
 * event, and any other touch returns false so normal handling continues.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.view.MotionEvent;
import android.view.View;

class ProvinceTouchListener implements View.OnTouchListener
{
	final HomeFindExpertActivity activity;

	ProvinceTouchListener(HomeFindExpertActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v,MotionEvent event)
	{
		if(event.getAction()==MotionEvent.ACTION_OUTSIDE)
		{
			activity.addressPopup.dismiss();
			return true;
		}
		return false;
	}
}
