/*
 * Invite screen. It renders a coloured HTML invite text, calls activity/register-share-url through
 * MyInviteShareTask, and shares through the Umeng ShareAction to the platform of whichever of six
 * rows is tapped. The share URL and text are read from PrefsHelper under "shareURL" and
 * "shareContent" on every tap, so a value stored later is picked up on the next share. Results of
 * all shares go to shareListener, an InviteShareListener. onActivityResult passes activity results
 * on to UMShareAPI, which is how the library delivers results of shares that return through
 * another activity.
 */
package com.valrorix.www.Activity.Center;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.ShareData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import app.data.PrefsHelper;

public class CenterMyInviteActivity extends ActivityBase implements View.OnClickListener{
	private RelativeLayout weChatRow,wechatCircleRow,messageRow,weiboRow,qqRow,qzoneRow;
	private TextView inviteText;
	TextView inviteUrlText;

	//友盟分享回调
	private UMShareListener shareListener=new InviteShareListener(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_c_invite);
		setNavTitleText("\u9080\u8bf7\u6709\u793c");
		setNavBackButton();
		findViewById();
		initView();
	}
	@Override
	protected void findViewById() {
		 weChatRow=(RelativeLayout)findViewById(R.id.cRVinviteweichat);
		 wechatCircleRow=(RelativeLayout)findViewById(R.id.cRVinvitemounte);
		 messageRow=(RelativeLayout)findViewById(R.id.cRVinvitemessage);
		 weiboRow=(RelativeLayout)findViewById(R.id.cRVinvitesina);
		 qqRow=(RelativeLayout)findViewById(R.id.cRVinviteqq);
		 qzoneRow=(RelativeLayout)findViewById(R.id.cRVinviteqzone);
		 inviteText=(TextView)findViewById(R.id.cTVinvitetext);
		 inviteUrlText=(TextView)findViewById(R.id.cTVinviteurl);
	}

	@Override
	protected void initView() {
		String inviteHtml="<font size=\"3\" color=\"#666666\">\u9080\u8bf7\u670b\u53cb</font><font size=\"3\" color=\"#f15937\">\u4e0b\u8f7d\u5e76\u767b\u9646APP</font><font size=\"3\" color=\"#666666\">\u540e\uff0c\u60a8\u5373\u53ef\u83b7\u5f97</font><font size=\"3\" color=\"#f15937\">50</font><font size=\"3\" color=\"#666666\">\u5143\u4ee3\u91d1\u5238\u548c\u73b0\u91d1\u7ea2\u5305\u5956\u52b1</font>";
		// Html.fromHtml turns the font tags into styled spans, so parts of the sentence show in
		// different colours.
		inviteText.setText(Html.fromHtml(inviteHtml));
		// The share-URL request is sent before the row listeners are attached.
		getInviteData();
		weChatRow.setOnClickListener(this);
		wechatCircleRow.setOnClickListener(this);
		messageRow.setOnClickListener(this);
		weiboRow.setOnClickListener(this);
		qqRow.setOnClickListener(this);
		qzoneRow.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		String shareUrl=null;
		String shareConten=null;
		// Both values are read fresh on each tap rather than cached in fields.
		shareUrl=PrefsHelper.getString(getApplicationContext(), "shareURL");
		shareConten=PrefsHelper.getString(getApplicationContext(), "shareContent");
		// The same drawable image is built on every tap, including the SMS case, which does not
		// use it.
		UMImage image=new UMImage( this, R.drawable.shareimg);
		switch (v.getId()) {
			case R.id.cRVinvitemessage:
				LogUtils.d("message");
				// SMS shares only the text, with no target URL or image.
				new ShareAction(this).setPlatform(SHARE_MEDIA.SMS).setCallback(shareListener).withText(shareConten).share();
				break;
			case R.id.cRVinvitemounte:
				LogUtils.d("mountes");
				new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withText(shareConten)
						.withTargetUrl(shareUrl).withExtra(image).share();
				break;
			case R.id.cRVinviteqq:
				LogUtils.d("qq");
				new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withText(shareConten)
						.withTargetUrl(shareUrl).withMedia(image).share();
				break;
			case R.id.cRVinviteqzone:
				LogUtils.d("qzone");
				new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).withText(shareConten)
						.withTargetUrl(shareUrl).withMedia(image).share();
				break;
			case R.id.cRVinvitesina:
				LogUtils.d("sina");
				new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withText(shareConten).withMedia(image)
						.withTargetUrl(shareUrl).share();
				break;
			case R.id.cRVinviteweichat:
				LogUtils.d("weichat");
				new ShareAction(CenterMyInviteActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(image).withText(shareConten)
						.withTargetUrl(shareUrl).share();
				break;
		}
	}

	public  void  getInviteData(){
		JGHttpAsyncTask<ShareData> task = new MyInviteShareTask(
				CenterMyInviteActivity.this, "activity/register-share-url",
				CenterMyInviteActivity.this, true,
				true, ShareData.class);
		task.execute();
	}
	//友盟分享结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forwarding, shares that finish in another activity would not report back to
		// shareListener.
		UMShareAPI.get(CenterMyInviteActivity.this).onActivityResult(requestCode, resultCode, data);
	}
}
