/*
 * A GridView that measures its height with an AT_MOST limit of Integer.MAX_VALUE >> 2, so it
 * reports the full height of all its rows.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView{
	public MyGridView(Context context) {
		super(context);
	}
	public MyGridView(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	public MyGridView(Context context,AttributeSet attrs,int defStye){
		super(context,attrs,defStye);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {		
		// Shifting by 2 keeps the size within the 30 bits MeasureSpec leaves for size, because its
		// top two bits hold the mode.
		int expandSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
