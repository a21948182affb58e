/*
 * Loads an expert's profile and rating summary for CenterExpertSystemActivity. On success it
 * writes the name, avatar URL, count figures, fee, evaluation totals, average and five per-star
 * values into that activity's views. The progress dialog closes only after every view is set. Both
 * error handlers close it as well.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;
import android.net.Uri;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.valrorix.www.Entity.Center.AskExpert.ExpertSystem;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 *专家系统task
 * 
 */
class ExpertSystemTask extends JGHttpAsyncTask<ExpertSystem> {
    private final CenterExpertSystemActivity activity;

    ExpertSystemTask(CenterExpertSystemActivity centerExpertSystemActivity, String route, Context context, boolean global, boolean init, Class<?>... classes) {
        super(route, context, global, init, classes);
        this.activity = centerExpertSystemActivity;
    }

    @Override
	public void postExecute(ExpertSystem result) {
		activity.nameAndTitle.setText(result.getExpert().getUserName());
		// The avatar view is given a Uri parsed from the image URL string; how it loads the image
		// is up to that view.
		activity.avatar.setImageURI(Uri.parse(result.getExpert().getUserImg()));
		activity.thanksCount.setText("感谢："+result.getCount().getThank());
		activity.satisfactionCount.setText("满意指数："+result.getCount().getSatisfaction());
		activity.serviceCount.setText("服务态度："+result.getCount().getService());
		activity.orderCount.setText("咨询定价："+result.getExpert().getFees()+"金豆");
		activity.evaluationCount.setText("评价："+result.getEvaluations().getTotal());
		activity.answerCount.setText("解答："+result.getEvaluations().getAnswers());
		activity.starCount.setText(result.getEvaluations().getAvg()+"星");
		// The stars list needs at least five entries, mapped index 0 to star1 through index 4 to
		// star5. A shorter list throws here, before the dialog below is closed.
		activity.star1.setText(result.getEvaluations().getStars().get(0));
		activity.star2.setText(result.getEvaluations().getStars().get(1));
		activity.star3.setText(result.getEvaluations().getStars().get(2));
		activity.star4.setText(result.getEvaluations().getStars().get(3));
		activity.star5.setText(result.getEvaluations().getStars().get(4));
		
		activity.dialog.cancel();
		
	}

	@Override
    public void onError(Exception e) {
        activity.dialog.cancel();
    }

    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
        activity.dialog.cancel();
    }

}
