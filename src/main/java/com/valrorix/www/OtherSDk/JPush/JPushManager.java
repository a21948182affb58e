/*
 * Wraps the push SDK's alias, tag and notification-style setup for one Context. setAlias and
 * setTag check their input and post it to handler, a TagAliasHandler, as SEQUENCE_ALIAS or
 * SEQUENCE_TAGS messages. aliasCallback and tagCallback are the result callbacks, and the alias
 * one posts a retry back to the same handler after a timeout. setStyleBasic and setStyleCustom
 * register notification builders under ids 1 and 2.
 */
package com.valrorix.www.OtherSDk.JPush;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dreamsxuan.www.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 推送相关
 */
public class JPushManager {
	private static final String TAG = "JPush";

	/**
	 * 设置Alias
	 */
	static final int SEQUENCE_ALIAS = 1001;
	/**
	 * 设置Tags
	 */
	static final int SEQUENCE_TAGS = 1002;
	Context context;

	/**
	 * Field initializers run before the constructor assigns context, so these collaborators must
	 * read manager.context when called, as AliasTagResultCallback does, not when built.
	 */
	final TagAliasCallback aliasCallback = new AliasTagResultCallback(this);

	final TagAliasCallback tagCallback = new TagResultCallback(this);
	final Handler handler = new TagAliasHandler(this);

	public JPushManager(Context context) {
		this.context = context;
	}

	public void setTag(String tag) {
		// 检查 tag 的有效性
		if (TextUtils.isEmpty(tag)) {
			return;
		}

		// ","隔开的多个 转换成 Set
		String[] sArray = tag.split(",");
		// Duplicates collapse and first-seen order is kept: "vip,beta,vip" becomes [vip, beta].
		Set<String> tagSet = new LinkedHashSet<String>();
		for (String sTagItme : sArray) {
			// One failing item abandons the whole call; nothing is posted.
			if (!TagAliasUtils.isValidTagAndAlias(sTagItme)) {
				return;
			}
			tagSet.add(sTagItme);
		}
		// 调用JPush API设置Tag
		tagSet = JPushInterface.filterValidTags(tagSet);
		handler.sendMessage(handler.obtainMessage(SEQUENCE_TAGS, tagSet));
	}

	/**
	 * 设置Alias
	 */
	public void setAlias(String alias) {
		if (TextUtils.isEmpty(alias)) {
			return;
		}
		if (!TagAliasUtils.isValidTagAndAlias(alias)) {
			return;
		}
		handler.sendMessage(handler.obtainMessage(SEQUENCE_ALIAS, alias));

	}
	/**
	 * 设置通知提示方式 - 基础属性
	 */
	// 设置默认样式
	public void setStyleBasic() {
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
		builder.statusBarDrawable = R.drawable.ic_launcher;
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; // 设置为点击后自动消失
		builder.notificationDefaults = Notification.DEFAULT_SOUND; // 设置为铃声
		// Id 1 here and id 2 in setStyleCustom keep the two builders apart.
		JPushInterface.setPushNotificationBuilder(1, builder);
	}


	/**
	 * 设置通知栏样式 - 定义通知栏Layout
	 */
	public void setStyleCustom() {
		 CustomPushNotificationBuilder builder = new
		 CustomPushNotificationBuilder(context,
		 com.valrorix.www.nsyh001project.R.layout.jpush_customer_notitfication_layout,
		 com.valrorix.www.nsyh001project.R.id.jpush_notification_icon,
		 com.valrorix.www.nsyh001project.R.id.jpush_notification_title,
		 com.valrorix.www.nsyh001project.R.id.jpush_notification_text);
		builder.layoutIconDrawable = R.drawable.ic_launcher;
		builder.developerArg0 = "developerArg2";
		 JPushInterface.setPushNotificationBuilder(2, builder);
	}

}
