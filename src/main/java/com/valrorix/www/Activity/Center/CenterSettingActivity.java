/*
 * Settings screen that shows the app version, the cache size and two on/off switches stored as
 * preference marks, and handles about, advice, cache clearing and logout. initView reads the
 * isAllowDown and isAllowGps marks to choose each switch's background. onClick flips a mark and
 * its background together, so the two stay in step. Logout shows a confirm dialog whose listeners
 * receive this activity. exit clears login state and returns to a fresh main screen.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.PrefsHelper;
import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.base.ActivityBaseManager;
import com.prinetec.www.codes.custom.JGDialogToast;
import com.prinetec.www.codes.utils.tools.other.JGDataCleanManager;
import com.prinetec.www.codes.utils.tools.other.PackInfoUtils;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.nsyh001project.R;

/**
 * 功能：设置页面
 */
public class CenterSettingActivity extends ActivityBase implements View.OnClickListener {
    //关于
    private RelativeLayout aboutLayout;

    //注销
    private TextView logoutText;

    //缓存
    private TextView cacheText;

    //GPS
    private TextView gpsSwitchText;

    //流量
    private TextView downloadSwitchText;

    //建议
    private RelativeLayout adviceLayout;

    //版本号
    private TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_setting);
        setNavTitleText(getString(R.string.center_personal_title_setting));
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        this.versionText = (TextView) findViewById(R.id.cTVshowVersion);
        this.aboutLayout = (RelativeLayout) findViewById(R.id.cRLabout);
        this.aboutLayout.setOnClickListener(this);
        this.logoutText = (TextView) findViewById(R.id.cTVshowLoginOut);
        this.logoutText.setOnClickListener(this);
        this.cacheText = (TextView) findViewById(R.id.showCache);
        this.cacheText.setOnClickListener(this);
        this.gpsSwitchText = (TextView) findViewById(R.id.cRLallowgps);
        this.gpsSwitchText.setOnClickListener(this);
        this.downloadSwitchText = (TextView) findViewById(R.id.cRLallowdown);
        this.downloadSwitchText.setOnClickListener(this);
        this.adviceLayout = (RelativeLayout) findViewById(R.id.cRLSetAdvice);
        this.adviceLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        //获取版本号
        String version = PackInfoUtils.getVersion(this);
        // Drops the last dot-separated part of the version; for example, "1.2.3" is shown as
        // "V1.2". The version string is expected to contain at least one dot, since substring
        // needs the index that lastIndexOf finds.
        String versionShow = version.substring(0, version.lastIndexOf("."));
        this.versionText.setText("V" + versionShow);
        //获取缓存大小
        try {
            // Reading the cache size can throw. A failure is only printed, and the cache label
            // then keeps its layout text.
            JGDataCleanManager.getCacheSize(this.getCacheDir());
            this.cacheText.setText(JGDataCleanManager.getCacheSize(this.getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置开关
        if (PrefsHelper.getMark(this, "isAllowDown")) {
            // anniu2 marks a switch as on and anniu as off, matching the true and false branches
            // both here and in onClick.
            this.downloadSwitchText.setBackgroundResource(R.drawable.anniu2);
        } else {
            this.downloadSwitchText.setBackgroundResource(R.drawable.anniu);
        }
        if (PrefsHelper.getMark(this, "isAllowGps")) {
            this.gpsSwitchText.setBackgroundResource(R.drawable.anniu2);
        } else {
            this.gpsSwitchText.setBackgroundResource(R.drawable.anniu);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cRLabout:
                activityJump(CenterAboutActivity.class, false, true);
                break;
            // Only shows a confirm dialog. Both button listeners are built with this activity, and
            // nothing is logged out in this branch itself.
            case R.id.cTVshowLoginOut:
                //消息提示框
                JGDialogToast.Builder builder = new JGDialogToast.Builder(CenterSettingActivity.this);
                builder.setMessage("确定退出吗?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new SettingExitConfirmListener(this));
                builder.setNegativeButton("取消", new SettingCancelListener(this));
                builder.create().show();
                break;
            //建议
            case R.id.cRLSetAdvice:
                activityJump(CenterAdviceActivity.class, false, true);
                break;
            //流量开关
            case R.id.cRLallowdown:
                // Reads the current mark, then writes its opposite together with the matching
                // background; for example, true becomes false and the background becomes anniu.
                if (PrefsHelper.getMark(this, "isAllowDown")) {
                    this.downloadSwitchText.setBackgroundResource(R.drawable.anniu);
                    PrefsHelper.setMark(this, "isAllowDown", false);
                } else {
                    this.downloadSwitchText.setBackgroundResource(R.drawable.anniu2);
                    PrefsHelper.setMark(this, "isAllowDown", true);
                }
                break;
            //GPS开关
            case R.id.cRLallowgps:
                if (PrefsHelper.getMark(this, "isAllowGps")) {
                    this.gpsSwitchText.setBackgroundResource(R.drawable.anniu);
                    PrefsHelper.setMark(this, "isAllowGps", false);
                } else {
                    this.gpsSwitchText.setBackgroundResource(R.drawable.anniu2);
                    PrefsHelper.setMark(this, "isAllowGps", true);
                }
                break;
            //清除缓存
            case R.id.showCache:
                // Clears the internal cache and deletes the files under getCacheDir, then reads
                // the size again so the label shows what remains.
                JGDataCleanManager.cleanInternalCache(this);
                JGDataCleanManager.deleteFolderFile(this.getCacheDir().toString(), true);
                try {
                    JGDataCleanManager.getCacheSize(this.getCacheDir());
                    this.cacheText.setText(JGDataCleanManager.getCacheSize(this.getCacheDir()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //重写
    @Override
    public void exit() {
        // Resets isLogin, isAutoLogin, isGetData and the nickname before closing activities, so
        // the restarted MainActivity starts from logged-out preference values.
        PrefsHelper.setMark(this, "isLogin", false);
        PrefsHelper.setMark(this, "isAutoLogin", false);
        PrefsHelper.setMark(this, "isGetData", false);
        PrefsHelper.setString(this, "nickname", "");
        //清空之前所有的Activity
        ActivityBaseManager.getInstance().killAllActivity();
        activityJump(MainActivity.class, false, true);
    }
}
