/*
 * Test screen that shows the opened notification's title and alert text from the launching
 * intent's extras in a TextView filling the window, keeping a fixed label if there is no intent.
 */
package com.valrorix.www.OtherSDk.JPush;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

/**
 * 显示推送通知标题与内容的测试界面
 */
public class JPushTestActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setText("用户自定义打开的Activity");
		if(getIntent()!=null){
			Bundle bundle=getIntent().getExtras();
			tv.setText("Title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE) + "  "
					+ "Content : " + bundle.getString(JPushInterface.EXTRA_ALERT));
		}
		addContentView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}
}
