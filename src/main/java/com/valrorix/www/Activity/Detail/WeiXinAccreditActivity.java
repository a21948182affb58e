/*
 * Screen that lets a logged-in user bind a WeChat account and then claim a red packet. On resume,
 * it queries the bind state through BindStateTask when the user is logged in, the "isshut" extra
 * is absent and checkBindState is true. Tapping the bind image runs the same query once WeChat is
 * installed and the user is logged in. Otherwise it opens the login screen or shows a toast.
 * startOauth runs UMShare WeChat authorization with authListener, and bindWeixinAccount sends the
 * OAuth values to the server. getsendinfo requests the red packet, and showSuccess opens the
 * success screen with the amount.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.data.PrefsHelper;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Detail.BangDingStateBean;
import com.valrorix.www.Entity.Detail.GetHongBaoSusessActivity;
import com.valrorix.www.Entity.Detail.WeiXinHongBaoBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeiXinAccreditActivity extends AppCompatActivity implements View.OnClickListener {

    String openId;
    String unionId;
    String accessToken;
    String expiresIn;
    String refreshToken;
    String pushMask;
    UMShareAPI shareApi;
    private ImageView bindButton;
    private ImageView closeButton;
    Gson gson;
    boolean checkBindState;
    boolean isLogin;
    String isShut;
    SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    UMAuthListener authListener = new WeiXinAuthListener(this) ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wei_xin_accredit);
        this.closeButton = (ImageView) this.findViewById(R.id.dIVcuohao);
        this.bindButton = (ImageView) this.findViewById(R.id.dIVbangding);
        this.checkBindState = true;
        // The token fields start as empty strings rather than null until authorization sets them.
        this.openId = new String();
        this.unionId = new String();
        this.accessToken = new String();
        this.expiresIn = new String();
        this.refreshToken = new String();
        // The registrationId kept by PrefsHelper is sent as pushMask with both the bind-state and
        // the red-packet requests.
        this.pushMask = PrefsHelper.getString(this.getBaseContext(), "registrationId");
        LogUtils.i(this.pushMask+"pushidpushidpushid");
        this.gson = new Gson();
        this.isShut = this.getIntent().getStringExtra("isshut");
        this.bindButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.shareApi = UMShareAPI.get(this.getBaseContext());
        // isLogin is read once here, whereas onResume and onClick read the flag again, so a login
        // finished elsewhere while this screen was paused is seen.
        this.isLogin = PrefsHelper.getMark(this, "isLogin");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkBindState is set to true in onCreate; while it stays true, every resume repeats the
        // bind-state query.
        if(PrefsHelper.getMark(this,"isLogin")&&this.isShut == null&&this.checkBindState){
            this.getbangdingstate();
        }

    }

    /**
     * 获取发红包状态
     */
    public void getsendinfo() {
        /**
         * 领取绑定红包
         */
            JGHttpAsyncTask<WeiXinHongBaoBean> task = new WeiXinRedPacketTask(this, "activity/send-red-envelope", this.getBaseContext(), true, true, true, WeiXinHongBaoBean.class);
            task.addParam("pushMask", this.pushMask);
            // The red-packet request sends type 1, while bindWeixinAccount sends type 0.
            task.addParam("type", "1");
           task.execute();
    }

    /**
     * 判断微信是否绑定
     */
    public void getbangdingstate() {
       /*
        * 获取绑定状态
        * */

            JGHttpAsyncTask<BangDingStateBean> task = new BindStateTask(this, "user/personal", this.getBaseContext(), true, true, true, BangDingStateBean.class);
            task.addParam("pushMask", this.pushMask);
            task.execute();

    }

    @Override
    public void onClick(View v) {

         switch (v.getId()){

             //关闭页面
             case R.id.dIVcuohao:
                 this.finish();
                 break;
             //若微信没有绑定,先绑定微信
             case R.id.dIVbangding:
                 // The bind flow starts only when WeChat is installed. Without a login, the login
                 // screen opens, and the query runs through onResume when the user comes back
                 // logged in.
                 if (this.shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)){
                    boolean mark = PrefsHelper.getMark(this,"isLogin");
                     if (mark){
                         this.getbangdingstate();
                     }else {
                         this.startActivity(new Intent(this, CenterLoginActivity.class));
                     }
                 }else {
                     Toast.makeText(this,"请先安装微信",Toast.LENGTH_SHORT).show();
                 }
                 break;
         }


    }


    /**
     * 获取到openid和unionid执行绑定
     */
    final void bindWeixinAccount() {
            // Sends the five OAuth values held in the fields; if authorization has not set them,
            // the empty strings from onCreate are sent.
            JGHttpAsyncTask<WeiXinHongBaoBean> task = new WeiXinHongBaoTask(this, "user/bind-weixin-oauth", this.getBaseContext(), true, true, true, WeiXinHongBaoBean.class);
            task.addParam("openid", this.openId);
            task.addParam("unionid", this.unionId);
            task.addParam("access_token", this.accessToken);
            task.addParam("expires_in", this.expiresIn);
            task.addParam("refresh_token", this.refreshToken);
            task.addParam("type", "0");
           task.execute();
    }


    /**
     * 微信授权
     */
    final void startOauth() {
        LogUtils.i("zhixingemememememememmememememe");

        this.shareApi.doOauthVerify(this,this.platform,this.authListener);
    }

    /*
   回调重写
   * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI is what lets it deliver the WeChat authorization
        // outcome to authListener.
        this.shareApi.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(String.valueOf(data));
    }

    void showSuccess(String money) {
            Intent successIntent =  new Intent(this, GetHongBaoSusessActivity.class);
            // The amount travels as the "money" extra to GetHongBaoSusessActivity.
            successIntent.putExtra("money",money);
        this.startActivity(successIntent);
    }
}
