/*
 * Handles the server reply to a WeiXinHongBaoBean request made by WeiXinAccreditActivity. getJson
 * screens the body with a ShopCartNull parse and shows the server's failure message in a toast
 * when that message is not empty. Otherwise it reads the body as WeiXinHongBaoBean through the
 * activity's Gson. When the outer status is "success" and the inner data isSuccess is "T", it
 * calls the activity's getsendinfo. An inner result other than "T" shows the outer message in a
 * toast. The error callbacks and postExecute add nothing beyond the inherited behavior.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.WeiXinHongBaoBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class WeiXinHongBaoTask extends JGHttpAsyncTask<WeiXinHongBaoBean> {
            final WeiXinAccreditActivity activity;
    WeiXinHongBaoTask(WeiXinAccreditActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity=activity;
    }
    @Override
    public void getJson(String json) {
        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----"+json);
        Gson gson = new Gson();
        //为空或失败,执行请求失败代码,否则执行请求成功代码
        if (gson.fromJson(json, ShopCartNull.class) == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())){
            // 操作失败,提示用户请求失败的原因
            ShopCartNull failureResult = gson.fromJson(json, ShopCartNull.class);
            // A null parse yields an empty message, which suppresses the toast. A null message
            // from the server is not equal to "", so it still reaches the toast call.
            String getMessage = failureResult == null ? "" : failureResult.getMessage();
            if (!"".equals(getMessage)) {
                Toast.makeText(activity.getBaseContext(), gson.fromJson(json, ShopCartNull.class).getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }else{
            // 操作成功，此处解析json数据
            LogUtils.i("???????????订单返回值？");
            WeiXinHongBaoBean weiXinHongBaoBean = activity.gson.fromJson(json, WeiXinHongBaoBean.class);
            // An outer status other than "success" ends the call with nothing shown.
            if("success".equals(weiXinHongBaoBean.getIsSuccess())){
                WeiXinHongBaoBean.DataBean hongbaoBean = weiXinHongBaoBean.getData();
                LogUtils.i("???????????wei微信红包？++++++"+hongbaoBean.toString());
                String isSuccess = hongbaoBean.getIsSuccess();
                hongbaoBean.getMoney();
                // Only the inner "T" flag triggers getsendinfo. The toast for any other value uses
                // the outer reply's message, not the inner data's.
                if("T".equals(isSuccess)){
                    activity.getsendinfo();
                }else {
                    Toast.makeText(activity.getBaseContext(),weiXinHongBaoBean.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    // 请求异常
    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
    }
    // 请求异常
    @Override
    public void onError(Exception e) {
        super.onError(e);
    }
    @Override
    public void postExecute(WeiXinHongBaoBean output) {
    }
}
