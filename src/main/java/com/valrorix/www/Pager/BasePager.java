/*
 * Abstract Activity subclass that keeps a passed Context; subclasses build their view and load
 * data.
 */
package com.valrorix.www.Pager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class BasePager extends Activity {

	public Context context;
	
	public BasePager(Context context){
		super();
		this.context = context;
	}

	protected BasePager() {
	}

	public abstract View initView();
	public abstract void initData();

}
