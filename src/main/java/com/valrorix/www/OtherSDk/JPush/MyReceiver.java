/*
 * Handles the push SDK's broadcasts by action, logging every broadcast with its extras. The
 * registration id is saved under registrationId for SplashActivity's login. A tapped notification
 * has its extra JSON parsed into a PushPayload, whose type picks the screen to open and whose
 * param is passed to that screen as an extra. Other actions are only logged.
 */
package com.valrorix.www.OtherSDk.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Activity.Center.CenterMyOrderDetailActivity;
import com.valrorix.www.Activity.Center.Message.CenterMessageTextActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterArtitleDetailActivity;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Activity.Home.HomeURLActivity;
import com.valrorix.www.Main.MainActivity;

import app.data.PrefsHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 **/
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	//接受推荐送过来的type和param
	private String type;
	/**
	 * type and param are overwritten on each opened notification before the switch reads them.
	 */
	private String param;

	/**
	 * Named like onReceive's parameter, so the code writes this.intent for the activity to launch.
	 */
	private Intent intent;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// formatExtras runs for every broadcast, before the action is checked.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// This id is later sent as pushMask by SplashActivity's login request.
			String registerId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.i(TAG, "--------------[MyReceiver] 接收Registration Id : " + registerId);
			// 保存推送码
			PrefsHelper.setString(context, "registrationId", registerId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

			// The extra must be a non-empty string; otherwise a server-error toast is shown and
			// nothing opens.
			if(bundle.getString(JPushInterface.EXTRA_EXTRA) != null && bundle.getString(JPushInterface.EXTRA_EXTRA).length() > 0){
				// The same JSON is parsed once for type, once for param and again for the log
				// below.
				type =JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA),PushPayload.class).getType();
				param=JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA),PushPayload.class).getParam();
			 }else{
				 Toast.makeText(context, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
				 LogUtils.d("-----------MyReceiver---:   ", "服务器MyReceiver故障");
				 return;
				   }
			Log.i("-----bundle1--",""+bundle.toString());
			Log.i("-----bundle3--",bundle.getString(JPushInterface.EXTRA_EXTRA));
			Log.i("-----bundle4--",JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA),PushPayload.class).getType());	
			//根据type和param决定跳转客户端
			switch (type) {
			// Example: an extra {"type":"2","param":"15"} takes case "2" and opens
			// CenterArtitleDetailActivity with artId "15"; a type outside 1 to 5 opens
			// MainActivity with no extra.
			case "1"://type为1是跳转系统消息界面
				this.intent = new Intent(context, CenterMessageTextActivity.class);
				this.intent.putExtra("messageId", param);
				break;
			case "2":// type为2是文章详情界面
				this.intent = new Intent(context, CenterArtitleDetailActivity.class);
				this.intent.putExtra("artId", param);
				break;
			case "3":// type为3是商品评价界面
				this.intent = new Intent(context, DetailGoodsEvaluateActivity.class);
				this.intent.putExtra("GOODSID", param);
				break;
			case "4":// type为4 URL链接的界面
				this.intent = new Intent(context, HomeURLActivity.class);
				this.intent.putExtra("URLSTR", param);
				break;
			case "5":// type为5 订单详情的界面
				this.intent = new Intent(context, CenterMyOrderDetailActivity.class);
				this.intent.putExtra("ORDERID", param);
				break;
			default:
				this.intent = new Intent(context, MainActivity.class);
				break;				
			}
			//设置跳转的时候，清空当前activity
			this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// NEW_TASK is required because a receiver's context is not an Activity; CLEAR_TOP
			// removes activities above an existing instance of the target.
			context.startActivity(this.intent);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// A missing extra reads as false.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String formatExtras(Bundle bundle){
		// Appends one line per extra, reading the notification id as an int and the connection
		// flag as a boolean because they are not stored as strings, and expanding the JSON extra
		// into one line per inner key.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if(key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)){
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else if(key.equals(JPushInterface.EXTRA_EXTRA)){
				// An empty extra is only logged and skipped.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					// Example: an extra {"type":"1","param":"9"} adds the lines [type - 1] and
					// [param - 9], in the iterator's order, each under the extra's key.
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed JSON is only logged; the loop goes on with the remaining keys.
					Log.e(TAG, "Get message extra JSON error!");
				}

			}else{
				// Every other key is read as a string.
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

   
}
