/*
 * Lists the user's bean records in two tabs, paged ten at a time from user/kindoa. dataType 1 uses
 * MyBeanTask and the item_center_mybean row layout; any other value uses ConsumeBeanTask and
 * item_center_mybean_com. Switching tabs resets pageNo to 1 and drops the adapter, so the next
 * setListData builds a fresh FormAdapter with the new tab's layout instead of merging rows into
 * the old one. The count at the top comes from the launching Intent's "mybean" extra. Pulling for
 * more calls onLoad, which posts RefreshBeanRunnable after 100 ms.
 */
package com.valrorix.www.Activity.Center;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.ConsumeBeanData;
import com.valrorix.www.Entity.Center.MybeanData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.FormAdapter;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;
import java.util.Map;

public class CenterMyBeanActivity  extends ActivityBase implements View.OnClickListener,JGLoadListView.OnLoadListener {
	JGLoadListView  beanListView;
	FormAdapter beanAdapter;
	private TextView expenseTab,makeTab;
	private View makeDetailView,expenseDetailView;
	private TextView  beanNumText; 
	Dialog progressDialog;
	int pageNo =1;
	private int pageSize=10;
	int dataType =1;//1收入 2支出
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_mybean);
		setNavTitleText(getString(R.string.center_personal_title_mybean));
		setNavBackButton();
		findViewById();
		initView();
		// The first fetch uses type 1, matching the initial dataType, so the first adapter uses
		// the income layout.
		getData(1);
	}
	@Override
	protected void findViewById() {
		expenseTab =(TextView)findViewById(R.id.cTVexpenseDetail);
		expenseTab.setOnClickListener(this);
		makeTab =(TextView)findViewById(R.id.cTVmakeDetail);
		makeTab.setOnClickListener(this);
		makeDetailView =findViewById(R.id.cVmakeDetail);
		expenseDetailView =findViewById(R.id.cVexpenseDetail);
		beanListView =(JGLoadListView)findViewById(R.id.cJGLVbeanList);
		beanListView.setInterface(this);
		beanNumText =(TextView)findViewById(R.id.cTVmybeanNum);
	}
	@Override
	protected void initView() {
		Intent intent=getIntent();
	    // If the Intent lacks "mybean", getStringExtra returns null and the TextView shows
	    // nothing.
	    beanNumText.setText( intent.getStringExtra("mybean"));
	   }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cTVexpenseDetail:
			expenseTab.setTextColor(getResources().getColor(R.color.nsMainColor));
			makeTab.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
			makeDetailView.setVisibility(View.GONE);
			expenseDetailView.setVisibility(View.VISIBLE);
			// Page, adapter and dataType are all reset before getData, because setListData picks
			// the row layout from dataType only when the adapter is null.
			pageNo=1;
			beanAdapter =null;
			beanListView.loadComplete();
			dataType=2;
			getData(dataType);
			break;
		case R.id.cTVmakeDetail:
			expenseTab.setTextColor(getResources().getColor(R.color.nsTextColorLowGray));
			makeTab.setTextColor(getResources().getColor(R.color.nsMainColor));
			makeDetailView.setVisibility(View.VISIBLE);
			expenseDetailView.setVisibility(View.GONE);
			pageNo=1;
			beanAdapter =null;
			beanListView.loadComplete();
			dataType=1;
			getData(dataType);
			break;
		default:
			break;
		}
	}
	public void getData(int type){
		// Each call creates and shows a new dialog; progressDialog refers only to the latest one.
		progressDialog = DialogProgress.creatRequestDialog(CenterMyBeanActivity.this, "");
		progressDialog.show();
		if (type==1) {
			JGHttpAsyncTask<MybeanData> task = new MyBeanTask(
					CenterMyBeanActivity.this, "user/kindoa",
					 CenterMyBeanActivity.this,true,true, MybeanData.class);
			task.addParam("page", pageNo);
			task.addParam("pageSize", pageSize);
			task.addParam("type", type);
			task.execute();
		}else{
			JGHttpAsyncTask<ConsumeBeanData> task = new ConsumeBeanTask(
					CenterMyBeanActivity.this, "user/kindoa",
					CenterMyBeanActivity.this,true,true, ConsumeBeanData.class);
			task.addParam("page", pageNo);
			task.addParam("pageSize", pageSize);
			task.addParam("type", type);
			task.execute();
		}
	}
	public void setListData(List<Map<String, Object>> data){
		// Only the first result after a reset creates an adapter; later pages go through
		// onDateChange on the existing one.
		if(beanAdapter==null){
			if (dataType==1) {
				beanAdapter=new FormAdapter(CenterMyBeanActivity.this, data, R.layout.item_center_mybean);
			}else{
				beanAdapter=new FormAdapter(CenterMyBeanActivity.this, data, R.layout.item_center_mybean_com);
			}
			beanListView.setAdapter(beanAdapter);
		}else{
			beanAdapter.onDateChange(data);
		}
	}
	@Override
	public void onLoad() {
		new Handler().postDelayed(new RefreshBeanRunnable(this), 100);
	}
}
