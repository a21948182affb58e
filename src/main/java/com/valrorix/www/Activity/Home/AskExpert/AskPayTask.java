/*
 * Fetches an AskPay record for HomeAskSoonActivity and copies the expert's photo, name, title,
 * experience, specialty, fee and the user's balance straight into the activity's views. Success
 * and both error paths each end by cancelling the activity's progressDialog, so that dialog has to
 * exist before the task runs.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.content.Context;
import android.net.Uri;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.AskPay;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AskPayTask extends JGHttpAsyncTask<AskPay>
{
	final HomeAskSoonActivity activity;

	AskPayTask(HomeAskSoonActivity activity,String route,Context context,boolean global,boolean init,Class<?>... classes)
	{
		super(route,context,global,init,classes);
		this.activity=activity;
	}

	@Override
	public void postExecute(AskPay t)
	{
		activity.headPhoto.setImageURI(Uri.parse(t.getInfo().getExpertPic()));
		activity.expertName.setText(t.getInfo().getExpertName());
		activity.expertTitle.setText(t.getInfo().getExpertTitle());
		// Suffixes are added to the raw values: an expertLife of 5 shows as "5年工作经验" (years of
		// experience), and a fee of 20 shows as "20金豆".
		activity.expertLife.setText(t.getInfo().getExpertLife()+"年工作经验");
		activity.expertGood.setText("擅长："+t.getInfo().getExpertGood());
		activity.expertFees.setText(t.getInfo().getExpertFees()+"金豆");
		activity.userWealth.setText(t.getInfo().getUserWealth()+"金豆");
		activity.progressDialog.cancel();
	}

	@Override
	public void onError(Exception e)
	{
		activity.progressDialog.cancel();
	}

	@Override
	public void onError(ErrorRequest errorRequest)
	{
		super.onError(errorRequest);
		activity.progressDialog.cancel();
	}
}
