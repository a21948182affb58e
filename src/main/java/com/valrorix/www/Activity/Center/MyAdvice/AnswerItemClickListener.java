/*
 * Handles taps on expert answers in CenterMyConsultActivity, taking the answer from the activity's
 * answers list at the tapped position. It opens one of two screens depending on the answer's
 * isAccept value. A null isAccept does not equal "0", so it takes the else branch to
 * HomeAskDetailActivity, like any other non-"0" value.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valrorix.www.Activity.Home.AskExpert.HomeAskDetailActivity;
import com.valrorix.www.Entity.Center.AskQuziBean;

/**
 * 我的咨询点击事件
 * 
 */

class AnswerItemClickListener implements AdapterView.OnItemClickListener {
    private final CenterMyConsultActivity activity;

    AnswerItemClickListener(CenterMyConsultActivity centerMyConsultActivity) {
        this.activity = centerMyConsultActivity;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AskQuziBean.DataBean.QuesionBean.AnswerBean answer=activity.answers.get(position);
		String isAccept=answer.getIsAccept();
		String expertId=answer.getExpertId();
		//isAccept为0的时候是跳转到采纳并评价页面，否则跳转到专家回答页面
		if("0".equals(isAccept)){
			//采纳并评价页面
			
			Intent intent=new Intent(activity.getBaseContext(),CenterExPertEvaluateActivity.class);
			// The evaluate screen gets the consultation id, the whole question object and the
			// tapped answer bean as extras.
			intent.putExtra("questionAnswerId",activity. questionAnswerId);
			intent.putExtra("quesion",activity. question);
			intent.putExtra("answerBean",answer);
			
			activity.startActivity(intent);
			
		}else{
			//专家回答页
			activity.activityJump(HomeAskDetailActivity.class,false,true,"questionId",activity. questionAnswerId,"expert_id",expertId,"status","1","true","1");
		}
		
		
	}


}
