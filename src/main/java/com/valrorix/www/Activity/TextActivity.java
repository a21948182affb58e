/*
 * Test screen: tapping its text view logs an empty message and sends version 0 to
 * index/get-address through AddressTask. onCreate sets the layout and an empty title, then
 * findViewById registers this activity as the click listener for both the text view and the image.
 */
package com.valrorix.www.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.SuccessData;
import com.valrorix.www.nsyh001project.R;
import location.LocationHelper;

	public class TextActivity extends ActivityBase implements View.OnClickListener{

		private int page = 1;
		private TextView clickText;
		private LocationHelper pendingAddress;
		private ImageView imageView;
	    @Override
	    public void onCreate(Bundle savedInstanceState)
	    {
	        super.onCreate(savedInstanceState);
	        addViewFillInRoot(R.layout.act_text);
	        setNavTitleText("");
	        findViewById();
	        initView();
		}



		@Override
		protected void findViewById()
		{
			clickText = (TextView)findViewById(R.id.clickimg);
			clickText.setOnClickListener(this);

			imageView = (ImageView)findViewById(R.id.imgshow);
			imageView.setOnClickListener(this);

		}



	    @Override
	    protected void initView()
	    {

	    }

		@Override
		public void onClick(View v) {
			switch (v.getId()){
				// Only clickimg has a case, so taps on imgshow reach default and do nothing.
				case R.id.clickimg:
					LogUtils.i("");
					text();
					break;
				default:
					break;
			}
		}

		public void text(){
			// Passes this activity both as the owner and as the context, with SuccessData.class as
			// the result type.
			AddressTask statusTask = new AddressTask(
					this,
					//接口地址
					"index/get-address",

					//用来获取界面上下文的
					TextActivity.this,

					true,
					true,
					SuccessData.class);
			statusTask.addParam("version", "0");

			statusTask.execute();
		}
	}
