/*
 * Payment screen shown before a question goes to an expert. On open it requests expert/ask-pay for
 * the expert named by the "expertId" intent extra. Tapping the pay button asks for confirmation in
 * a JGDialogToast. Confirming goes through SendAskClickListener, and sendAsk then posts
 * expert/pay-ask for the same expert. The header and fee views are package-visible, so other
 * classes in this package can fill them from the responses.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.custom.JGDialogToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Center.AskExpert.AskPay;
import com.valrorix.www.Entity.Center.AskExpert.QuestionID;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

/**
 * @Description: 立即问专家支付界面
 * 
 */

public class HomeAskSoonActivity extends ActivityBase implements
		View.OnClickListener {

	private TextView soonPayButton;
	private JGLoadListView listView;

	/**
	 * These views and the dialog are package-visible rather than private, so the listener and task
	 * classes in this package can reach them.
	 */
	TextView expertName, expertTitle, expertLife, expertGood, userWealth,
			expertFees;
	private TextView beanNum, ganxieNum;
	SimpleDraweeView headPhoto;
	Dialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_h_paysoon);
		setNavTitleText("咨询支付");
		setNavBackButton();
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		headPhoto = (SimpleDraweeView) findViewById(R.id.cIVheadPhoto);
		expertName = (TextView) findViewById(R.id.expertName);
		expertTitle = (TextView) findViewById(R.id.expertTitle);
		expertLife = (TextView) findViewById(R.id.expertLife);
		expertGood = (TextView) findViewById(R.id.expertGood);
		ganxieNum = (TextView) findViewById(R.id.ganxieNum);
		beanNum = (TextView) findViewById(R.id.beanNum);
		userWealth = (TextView) findViewById(R.id.userWealth);
		expertFees = (TextView) findViewById(R.id.expertFees);

		soonPayButton = (TextView) findViewById(R.id.soonPay);
		soonPayButton.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		getData();
	}

	public void getData() {
		progressDialog = DialogProgress.creatRequestDialog(this, "");
		progressDialog.show();

		JGHttpAsyncTask<AskPay> task = new AskPayTask(this,
				"expert/ask-pay", this, true, true, AskPay.class);
		// This screen reads the expert id from "expertId", while the detail screen reads
		// "expert_id". The request parameter name is "expert_id" in both.
		task.addParam("expert_id", getIntent().getStringExtra("expertId"));
		task.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.soonPay:

			// Nothing is paid until the user confirms. "确定" goes to SendAskClickListener and "取消"
			// goes to DismissDialogClickListener.
			JGDialogToast.Builder builder = new JGDialogToast.Builder(this);
			builder.setMessage("确定咨询吗?");
			builder.setTitle("提示");
			builder.setPositiveButton("确定", new SendAskClickListener(this));
			builder.setNegativeButton("取消", new DismissDialogClickListener(this));
			builder.create().show();
			break;

		default:
			break;
		}
	}

	public void sendAsk() {

		// Like getData, this stores a fresh dialog in progressDialog, replacing the one from the
		// info request.
		progressDialog = DialogProgress.creatRequestDialog(this, "");
		progressDialog.show();
		JGHttpAsyncTask<QuestionID> task = new PayAskTask(this,
				"expert/pay-ask", this, true, true, QuestionID.class);
		task.addParam("expert_id", getIntent().getStringExtra("expertId"));
		task.execute();
	}
}
