/*
 * Lists the items awaiting evaluation, fetched from user/is-evaluvtion ten per page into a
 * NoEvaluationAdapter. The first page loads in initView. Further pages are requested through
 * onLoad, which posts MyEvaluationRefreshRunnable after 100 ms. Each time the activity restarts
 * after being stopped, the list is cleared and reloaded from page 1, so it reflects changes made
 * on other screens.
 */
package com.valrorix.www.Activity.Center;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Entity.Center.NoEvaluvtionData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import adapters.NoEvaluationAdapter;

public class CenterMyEvaluationActivity  extends ActivityBase implements View.OnClickListener,JGLoadListView.OnLoadListener {
	JGLoadListView  evaluationListView;
	private NoEvaluationAdapter evaluationAdapter;
	Dialog progressDialog;
	int pageNo =1;
	private int pageSize=10;
	private int dataType =1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_myevacenter);
		setNavTitleText(getString(R.string.center_personal_title_evacenter));
		setNavBackButton();
		findViewById();
		initView();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Resetting the page and the adapter makes setListData build a new adapter, instead of
		// appending to the old data.
		pageNo=1;
		evaluationAdapter=null;
		evaluationListView.setAdapter(evaluationAdapter);
		getData();
	}
	@Override
	protected void findViewById() {
		evaluationListView=(JGLoadListView)findViewById(R.id.cJGLVnoEvaluvtion);
		evaluationListView.setInterface(this);
		evaluationListView.setOnItemClickListener(new EvaluationItemClickListener(this));

	}
	@Override
	protected void initView() {
		getData();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	public void getData(){
		// Each call shows a new progress dialog and replaces the reference to the previous one.
		progressDialog = DialogProgress.creatRequestDialog(CenterMyEvaluationActivity.this, "");
		progressDialog.show();
			JGHttpAsyncTask<NoEvaluvtionData> task = new MyEvaluationHttpTask(
					CenterMyEvaluationActivity.this, "user/is-evaluvtion",
					CenterMyEvaluationActivity.this,true,true, NoEvaluvtionData.class);
			task.addParam("page", pageNo);
			task.addParam("pageSize", pageSize);
			task.execute();
	}
	public void setListData(NoEvaluvtionData data){
		// The first result creates and attaches the adapter; later results go to onDateChange.
		if(evaluationAdapter==null){
				evaluationAdapter=new NoEvaluationAdapter(CenterMyEvaluationActivity.this, data);
				evaluationListView.setAdapter(evaluationAdapter);
		}else{
			evaluationAdapter.onDateChange(data);
		}
	}
	@Override
	public void onLoad() {
		new Handler().postDelayed(new MyEvaluationRefreshRunnable(this), 100);
	}
}
