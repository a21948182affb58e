/*
 * Shows the about screen: the app version, a customer-service call dialog, an update check and a
 * link to the feedback screen. onCreate attaches the layout and finds the views with their click
 * listeners, then initView writes the version and requests share data from
 * activity/register-share-url through AboutShareQrTask. The update check posts the full version,
 * the platform and the IMEI to index/check-version through AboutUpdateTask. showNew and showToast
 * offer the two ways to present that outcome: a toast, or a dialog whose positive button hands the
 * URL to AboutDownloadListener.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.JGDialogToast;
import com.prinetec.www.codes.utils.tools.other.MobileUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.PackInfoUtils;
import com.valrorix.www.Entity.Center.ShareData;
import com.valrorix.www.Entity.Center.UpdataData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

public class CenterAboutActivity extends ActivityBase implements View.OnClickListener {


    private TextView versionView;//版本号
    private RelativeLayout specialLayout;//特色
    private RelativeLayout checkUpdataLayout;//检测更新
    private RelativeLayout feedbackLayout;//用户反馈
    ImageView qrCodeView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addViewFillInRoot(R.layout.activity_c_about);
        setNavTitleText(getString(R.string.center_personal_title_about));
        setNavBackButton();

        // findViewById must run before initView, because initView writes into versionView.
        findViewById();

        initView();
    }


    @Override
    protected void findViewById() {

        versionView = (TextView)findViewById(R.id.cTVshowVersionA);
        specialLayout = (RelativeLayout)findViewById(R.id.cRLspecial);
        specialLayout.setOnClickListener(this);
        checkUpdataLayout = (RelativeLayout)findViewById(R.id.cRLcheckUpdata);
        checkUpdataLayout.setOnClickListener(this);
        feedbackLayout = (RelativeLayout)findViewById(R.id.cRVfeedback);
        feedbackLayout.setOnClickListener(this);
        qrCodeView = (ImageView)findViewById(R.id.cIVercode);
    }


    @Override
    protected void initView() {

        //当前版本号
        String version = PackInfoUtils.getVersion(this);
        // Drops the last dot-separated part, so 1.2.3 is shown as V1.2. The string needs at least
        // one dot; without one, lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        int dindex = version.lastIndexOf(".");
        String nowVision = version.substring(0, dindex);
        versionView.setText("当前版本号：V"+nowVision);

        getInviteData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cRLspecial://呼叫客服的弹窗
                showCalltoast();
                break;

            case R.id.cRLcheckUpdata://检测更新
                getUpdata();
                break;

            case R.id.cRVfeedback://用户反馈
                activityJump(CenterAdviceActivity.class,false,true);
                break;


            default:
                break;


        }

    }


    /**
     * 检测更新后台交互
     */
    public void getUpdata(){

        JGHttpAsyncTask<UpdataData> task = new AboutUpdateTask(
                this,
                //接口地址
                "index/check-version",
                //用来获取界面上下文的
                this,
                false,
                true,
                UpdataData.class);
        // The server receives the full version string, not the shortened one shown on screen,
        // along with the platform and the device IMEI.
        task.addParam("version", PackInfoUtils.getVersion(CenterAboutActivity.this));
        task.addParam("platform", "android");
        task.addParam("phoneImei", MobileUtils.getMobileIMEI(CenterAboutActivity.this));
        task.execute();
    }


    /**
     * 请求接口返回当前已是最新版本的Toast
     */
    public void showNew(){
        NoticeUtils.mustToast(this,"当前已是最新版本，无需更新!");
    }


    /**
     * 提供下载的弹窗
     */
    public void showToast(String content,final String buyUrl){

        // Title and button texts are empty. The positive button's listener receives buyUrl, and
        // the negative button goes to AboutCancelListener.
        JGDialogToast.Builder builder = new JGDialogToast.Builder(this);
        builder.setMessage(content);
        builder.setTitle("");
        builder.setPositiveButton("", new AboutDownloadListener(this,buyUrl));

        builder.setNegativeButton("", new AboutCancelListener(this));

        builder.create().show();


    }

    /**
     * 提供呼叫客服的弹窗
     */
    public void showCalltoast(){

        // Builds the same kind of dialog as showToast, but with an empty message; the positive
        // button goes to AboutCallServiceListener and the negative button to AboutDismissListener.
        JGDialogToast.Builder builder = new JGDialogToast.Builder(this);
        builder.setMessage("");
        builder.setTitle("");
        builder.setPositiveButton("", new AboutCallServiceListener(this));
        builder.setNegativeButton("", new AboutDismissListener(this));
        builder.create().show();
    }

    /**
     * 拿取邀请信息
     */
    public void getInviteData(){

        // Called from initView, so this request goes out each time the screen is created; it sends
        // no parameters.
        JGHttpAsyncTask<ShareData> loadTask = new AboutShareQrTask(
                this,
                //接口地址
                "activity/register-share-url",
                //用来获取界面上下文的
                this,
                true,
                true,
                ShareData.class);
        loadTask.execute();
    }
}
