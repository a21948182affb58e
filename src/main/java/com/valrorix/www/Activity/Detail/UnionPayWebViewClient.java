/*
 * Intercepts page loads in the payment WebView. Ordinary web links load normally, while links with
 * the nsyh scheme and com.nsyh.app host carry the payment result back to the app. The type and
 * param query values decide the outcome, and comparing the activity's orderIdExtra with
 * orderNumber picks which success or failure screen opens. Returning true for every non-web URL
 * stops the WebView's default handling; only a type other than "11" loads the URL explicitly.
 */
package com.valrorix.www.Activity.Detail;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.valrorix.www.Activity.Center.CenterBalancePaySuccessActivity;
import com.valrorix.www.Activity.Center.CenterMyOrderSystemActivity;
import com.valrorix.www.Activity.Center.CenterPaySuccessActivity;

class UnionPayWebViewClient extends WebViewClient {
    final UnionPayActivity activity;
    UnionPayWebViewClient(UnionPayActivity activity){
            this.activity=activity;
        }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Returning false lets the WebView load http and https pages itself.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
    // 如果不是“http:”或者“https:”开始，而是自定义的scheme“xxxx：”
        if (uri.getScheme().equals("nsyh") && uri.getHost().equals("com.nsyh.app")) {//如果scheme和host与自定义的一致
                    // phoneNumber holds the "type" query value and price holds "param", whatever
                    // the variable names say.
                    String phoneNumber = uri.getQueryParameter("type");//解析URL的某个参数
                    String price = uri.getQueryParameter("param");//解析URL的某个参数
                    Log.i("---------uri-2-","---------------"+phoneNumber+"---------"+price);
            // Type "11" carries a payment result. Param "1" is treated as success and "2" as
            // failure; any other param value does nothing.
            if (phoneNumber.equals("11")){
                        switch (price){
                            case "1":
                                Toast.makeText(activity,"支付成功~",Toast.LENGTH_LONG).show();
                                // Matching ids open the balance-payment success screen with
                                // totalAmount. Otherwise the general success screen opens with the
                                // cached total and order id.
                                if(activity.orderIdExtra.equals(activity.orderNumber)) {
                                    ActivityUtils.activityJump(activity, CenterBalancePaySuccessActivity.class,true,true,"total",activity.totalAmount,"orderID",activity.orderIdExtra);
                                } else{
                                    ActivityUtils.activityJump(activity,CenterPaySuccessActivity.class,true,true,"total",activity.cachedTotal,"orderID",activity.cachedOrderId);
                                }
                                break;
                            case "2":
                                Toast.makeText(activity,"支付失败~",Toast.LENGTH_LONG).show();
                                // On failure the order list opens only when the ids differ; when
                                // they match, only the toast is shown.
                                if (!activity.orderIdExtra.equals(activity.orderNumber)) {
                                    ActivityUtils.activityJump(activity,CenterMyOrderSystemActivity.class,true,true,"status","null");
                                }
                                break;
                        }
                    }
            else{
                // Any other type is loaded explicitly in the same WebView.
                view.loadUrl(url);
            }
        }
        return true;
        }
}
