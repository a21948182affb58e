/*
 * Loads one consultation's detail for CenterMyConsultActivity and fills that activity's views.
 * postExecute is empty; all work happens in getJson on the raw response text. The text is parsed
 * once as ShopCartNull to check for failure, then as AskQuziBean. The picture and answer adapters
 * read the activity's picUrls and answers fields, so those are assigned before each adapter is
 * built.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.AskQuziBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 我的解答详情task
 * 
 */
class AskAnswerLoadTask extends JGHttpAsyncTask<AskQuziBean> {
    private final CenterMyConsultActivity activity;

    AskAnswerLoadTask(CenterMyConsultActivity centerMyConsultActivity, String route, Context context, boolean stringJson, boolean global, boolean init, Class<?>... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = centerMyConsultActivity;
    }

	@Override
	public void postExecute(AskQuziBean result) {
	}
	@Override
	public void getJson(String json) {
		LogUtils.i("--------wodepinglunliebiao-------"+json);
		Gson gson=new Gson();

		// Gson returns null for an empty body, which, like an isSuccess of "failure", goes to the
		// toast branch; any other isSuccess, including none, moves on to the full parse.
		if(gson.fromJson(json, ShopCartNull.class)!=null&&!"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())){	
			AskQuziBean resultData=activity.gson.fromJson(json, AskQuziBean.class);
			if("success".equals(resultData.getIsSuccess())){
				if(activity.loadingDialog!=null&&activity.loadingDialog.isShowing()){
					activity.loadingDialog.cancel();
					LogUtils.w("隐藏了吗？我在里边9");
				}
				
				AskQuziBean.DataBean dataBean=resultData.getData();
				activity.question=dataBean.getQuesion();
				String time=activity.question.getTime();
				activity.timeView.setText("提问时间 ："+time);//时间
				String content=activity.question.getContent();
				activity.contentView.setText(content);//内容
				activity.picUrls=activity.question.getPictures();
				//有图片时，设置网格图片
				if(activity.picUrls.size()!=0){
					
					activity.picAdapter=activity.new PicAdapter();
					activity.picGrid.setAdapter(activity.picAdapter);
				}
				activity.answers=activity.question.getAnswer();
				//有评论就，设置评论列表
				if(activity.answers.size()!=0){
					activity.answerAdapter=activity.new AnswerAdapter();
					activity.stateList.setAdapter(activity.answerAdapter);
					
				}
			}else if(activity.loadingDialog!=null&&activity.loadingDialog.isShowing()){
				activity.loadingDialog.cancel();
			}
		}else{
			
			Toast.makeText(activity.getBaseContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
			if(activity.answerAdapter!=null){
				activity.answerAdapter.notifyDataSetChanged();
			}
		}
		
		


	}

}
