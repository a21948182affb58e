/*
 * Receives WeChat pay results through the WeChat SDK, shows a toast and opens a follow-up screen
 * chosen by the result code, and clears the saved total and order id when paused. onCreate and
 * onNewIntent both hand the intent to the SDK, which calls back into onResp. onResp reads the
 * order and Yue amounts and ids from preferences, and the ISYue flag picks between the balance
 * screens and the order screens.
 */
package com.valrorix.www.nsyh001project.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Activity.Center.BalanceListActivity;
import com.valrorix.www.Activity.Center.CenterBalancePaySuccessActivity;
import com.valrorix.www.Activity.Center.CenterMyOrderSystemActivity;
import com.valrorix.www.Activity.Center.CenterPaySuccessActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import app.data.PrefsHelper;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    private String total;
    private String orderId;
    private String isYue;
    private String yueTotal;
    private String yueId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent when this activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // 不处理来自微信的请求
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("------IWXAPI--", "onPay  errCode = " + resp.errCode);
        String remind = null;
        // Values are read again on every response, so clearing them in onPause affects only later
        // responses.
        total =	PrefsHelper.getString(WXPayEntryActivity.this, "total");
        orderId = PrefsHelper.getString(WXPayEntryActivity.this,"order_ID");
        isYue = PrefsHelper.getString(WXPayEntryActivity.this, "ISYue");
        yueTotal = PrefsHelper.getString(WXPayEntryActivity.this, "YueTotal");
        yueId = PrefsHelper.getString(WXPayEntryActivity.this, "YueId");
        // 5: 微信支付结果的返回类型
        if (resp.getType() == 5) {
            int errCode = resp.errCode;
            // Only the exact string "true" takes the Yue branch; any other value goes to the order
            // screens.
            if(isYue.equals("true")){
                // 0 means success, -1 failure and -2 user cancel; any other code is treated as
                // failure.
                switch (errCode) {
                    case 0:
                        remind = "支付成功！";
                        ActivityUtils.activityJump(this, CenterBalancePaySuccessActivity.class, true, true, "total", yueTotal, "orderID", yueId);
                        break;
                    case -1:
                        remind = "支付失败！";
                        ActivityUtils.activityJump(this, BalanceListActivity.class, true, true);
                        break;
                    case -2:
                        remind = "您取消了支付！";
                        ActivityUtils.activityJump(this, BalanceListActivity.class, true, true);
                        break;
                    default:
                        remind = "支付失败！";
                        ActivityUtils.activityJump(this, BalanceListActivity.class, true, true);
                        break;
                }
                // Resetting ISYue sends the next result to the order branch unless ISYue is set to
                // "true" again.
                PrefsHelper.setString(WXPayEntryActivity.this,"ISYue","false");
            }else {
                switch (errCode) {
                    case 0:
                        remind = "支付成功！";
                        // On success, the stored amount and id are passed to the success screen
                        // under the keys total and orderID.
                        ActivityUtils.activityJump(this, CenterPaySuccessActivity.class, true, true, "total", total, "orderID", orderId);
                        break;
                    case -1:
                        remind = "支付失败！";
                        // Every non-success code opens the order list with status set to the
                        // string "null".
                        ActivityUtils.activityJump(this, CenterMyOrderSystemActivity.class, true, true, "status", "null");
                        break;
                    case -2:
                        remind = "您取消了支付！";
                        ActivityUtils.activityJump(this, CenterMyOrderSystemActivity.class, true, true, "status", "null");
                        break;
                    default:
                        remind = "支付失败！";
                        ActivityUtils.activityJump(this, CenterMyOrderSystemActivity.class, true, true, "status", "null");
                        break;
                }
            }
            // The toast is shown only for pay-type responses; other response types get no toast
            // and no navigation.
            Toast.makeText(WXPayEntryActivity.this, remind, Toast.LENGTH_LONG).show();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Only total and order_ID are cleared here; ISYue, YueTotal and YueId are left unchanged.
        LogUtils.i("-------3--", "=========" + total + "========" + orderId);
        PrefsHelper.setString(WXPayEntryActivity.this,"total","");
        PrefsHelper.setString(WXPayEntryActivity.this,"order_ID","");
    }
}
