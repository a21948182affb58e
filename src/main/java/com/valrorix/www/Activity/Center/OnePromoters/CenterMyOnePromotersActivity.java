/*
 * Shows the promoter center screen. onCreate inflates the layout, findViewById binds the views and
 * makes each clickable view report to onClick, and initView calls getData. getData shows a loading
 * dialog, loads the stored head photo and starts two HTTP tasks, one for dealer core data and one
 * for notice articles. Given article data, setArt starts an ArticleRotationTimer that shows one
 * article title and id per 2000 ms tick and replaces itself with a fresh timer when it finishes.
 * articleIndex records the article on display, so a tap on the notice opens its detail, and
 * onDestroy cancels the current timer.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.PrefsHelper;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.base.ActivityBaseManager;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Activity.Center.CenterMySignInActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterArtitleDetailActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterComSystemActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterMemberSystemActivity;
import com.valrorix.www.Entity.Center.Message.ArticleData;
import com.valrorix.www.Entity.Center.OnePro.OneProCenterData;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;

public class CenterMyOnePromotersActivity extends ActivityBase implements View.OnClickListener {

    private RelativeLayout memberSystemLayout;
    private RelativeLayout comSystemLayout;
    private RelativeLayout addMemberLayout;
    private RelativeLayout helpOrderLayout;
    private TextView signInText;
    /**
     * Sent unchanged as the "peoNum" extra when the member system row is tapped.
     */
    int peoNum = 0;
    private double balance = 0.00;
    private ArrayList<String> unusedStrings = new ArrayList<String>();
    private int unusedCount = 0;
    //滚动信息
    int articleIndex = 0;

    private ArrayList<String> unusedNames = new ArrayList<String>();

    TextView nameAndTelText;
    TextView toProText;
    TextView toMoneyText;
    private TextView waitText;
    private TextView articleTitleText;
    private TextView articleIdText;
    private LinearLayout articleLayout;
    private SimpleDraweeView headPhoto;
    private RelativeLayout myCodeLayout;
    private RelativeLayout oneOrderLayout;
    /**
     * setArt and onFinish both store the timer they create here, so onDestroy cancels the most
     * recently created one.
     */
    private ArticleRotationTimer rotationTimer;
    /**
     * Stays null until setArt receives a non-empty article list; onClick checks it before opening
     * an article, and the timer reads it on every tick.
     */
    private ArticleData articleData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_oneprocenter);
        setNavTitleText(getString(R.string.center_personal_title_oneproDetail));
        setNavBackButton();
        // findViewById must run before initView, because getData writes the head photo into
        // headPhoto.
        findViewById();
        initView();
    }


    @Override
    protected void findViewById() {
        memberSystemLayout = (RelativeLayout) findViewById(R.id.cRLcmemSyetem);
        memberSystemLayout.setOnClickListener(this);
        comSystemLayout = (RelativeLayout) findViewById(R.id.cRLccomSystem);
        comSystemLayout.setOnClickListener(this);
        addMemberLayout = (RelativeLayout) findViewById(R.id.cRLcaddMember);
        addMemberLayout.setOnClickListener(this);
        helpOrderLayout = (RelativeLayout) findViewById(R.id.cRLchelpOrder);
        helpOrderLayout.setOnClickListener(this);
        //来就签到
        signInText = (TextView) findViewById(R.id.cTVOnesignin);
        signInText.setOnClickListener(this);
        //一些信息
        nameAndTelText = (TextView) findViewById(R.id.cTVnameAndTel);
        toProText = (TextView) findViewById(R.id.cTVtoProShow);
        toMoneyText = (TextView) findViewById(R.id.cTVtoMoneyShow);
        waitText = (TextView) findViewById(R.id.cTVwaitShow);
        //公告栏
        articleTitleText = (TextView) findViewById(R.id.artitleTitle);
        articleIdText = (TextView)findViewById(R.id.artitleId);
        articleLayout = (LinearLayout) findViewById(R.id.cLLTextChange);
        articleLayout.setOnClickListener(this);
        //头像
        headPhoto = (SimpleDraweeView) findViewById(R.id.cIVheadPhoto);
        //我的二维码
        myCodeLayout = (RelativeLayout) findViewById(R.id.cRLmyerCode);
        myCodeLayout.setOnClickListener(this);
        //订单系统
        oneOrderLayout = (RelativeLayout) findViewById(R.id.cRLOneorderSystem);
        oneOrderLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cTVOnesignin://来就签到
                activityJump(CenterMySignInActivity.class, false, true);
                break;
            case R.id.cRLccomSystem:
                // Both service-center screens receive type 2, the same value getData sends as
                // "type" to the dealer core endpoint.
                activityJump(CenterComSystemActivity.class, false, true,
                        "type", 2);
                break;
            case R.id.cRLcaddMember://添加会员
                activityJump(CenterProAddMemberActivity.class, false, true);
                break;
            case R.id.cRLcmemSyetem://会员系统
                activityJump(CenterMemberSystemActivity.class, false, true,
                        "peoNum", peoNum,
                        "type", 2);
                break;
            case R.id.cRLchelpOrder://帮人下单
                // Calls killAllActivity and then stores "isHelpOrder" as true before jumping to
                // MainActivity, so the flag is already written when MainActivity starts.
                ActivityBaseManager.getInstance().killAllActivity();
                PrefsHelper.setMark(this,"isHelpOrder",true);
                activityJump(MainActivity.class,false,true);
                break;
            case R.id.cLLTextChange:
                // articleIndex holds whatever the last tick wrote, so the opened article matches
                // the title on display; before any tick it is 0, the first article.
                if(articleData != null){
                    ActivityUtils.activityJump(this,CenterArtitleDetailActivity.class,false,true,
                            "artId",articleData.getArticleList().get(articleIndex).getArticleId());
                }
                break;
            case R.id.cRLmyerCode://我的二维码
                activityJump(CenterMyerCodeActivity.class,false,true);
                break;
            case R.id.cRLOneorderSystem://订单系统
                startActivity(new Intent(this,CenterOrderOneActivity.class));

                break;
        }
    }

    public void getData() {
        // dialog is inherited from ActivityBase and is shown before either request starts.
        dialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        dialog.show();
        // Only a stored "headphoto" value longer than 30 characters is parsed as an image URI;
        // anything shorter leaves headPhoto as laid out.
        if(PrefsHelper.getString(this,"headphoto").length() > 30){
            headPhoto.setImageURI(Uri.parse(PrefsHelper.getString(this,"headphoto")));
        }

        JGHttpAsyncTask<OneProCenterData> myOneProCenterTask = new MyOnePromotersTask(this, "dealers/dealer-core", this, true, true, OneProCenterData.class);
        // The dealer is identified by the integer stored under "oneproId", sent with type 2.
        myOneProCenterTask.addParam("userId", PrefsHelper.getInt(this, "oneproId"));
        myOneProCenterTask.addParam("type",2);
        myOneProCenterTask.execute();

        // Separate second request for the notice-bar articles, sent with articleAc 2.
        JGHttpAsyncTask<ArticleData> articleDataTask = new MyOnePromotersArticleTask(this,"user/user-article",this,true,true,ArticleData.class);
        articleDataTask.addParam("articleAc",2);
        articleDataTask.execute();
    }

    @Override
    protected void onDestroy() {
        // rotationTimer is still null when no non-empty article list has reached setArt.
        if (rotationTimer != null) {
            rotationTimer.cancel();
        }
        super.onDestroy();
    }

    public void setArt(final ArticleData entity) {
        // With an empty list no timer starts and articleData stays null, so tapping the notice bar
        // does nothing. The timer runs count * 2000 ms with a 2000 ms interval, one tick per
        // article: a count of 3 gives 6000 ms, with ticks near 6000, 4000 and 2000 ms left.
        if(entity.getArticleList().size() != 0){
            rotationTimer  = new ArticleRotationTimer(entity.getCount() * 2000,2000);
            articleData = entity;
            rotationTimer.start();
        }

    }

    /**
     * Inner timer that reads the activity's articleData and text views. Each tick picks an article
     * from the time remaining, so the index comes from millisUntilFinished rather than from a
     * counter.
     */
    class ArticleRotationTimer extends CountDownTimer{
        public ArticleRotationTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Builds a new timer from the current articleData count instead of restarting this
            // one, so the rotation loops until onDestroy cancels rotationTimer.
            rotationTimer = new ArticleRotationTimer(articleData.getCount() * 2000,2000);
            rotationTimer.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Older CountDownTimers never ticked with less than one interval left; newer ones do,
            // which would give index -1 below.
            if (millisUntilFinished < 2000) return;
            // Below 10 articles the list is shown back to front: 4100 ms left gives 4100/2000 - 1
            // = 2 - 1 = 1, and the next tick, near 2100 ms, gives 0.
            if(articleData.getArticleList().size() < 10){
                articleTitleText.setText(articleData.getArticleList().get((int)(millisUntilFinished/2000-1)).getArticleTile());
                articleIdText.setText(articleData.getArticleList().get((int)(millisUntilFinished/2000-1)).getArticleId());
                // Saved for onClick, so a tap opens the article just shown.
                articleIndex = (int)(millisUntilFinished/2000-1);
            }else{
                // With 10 or more articles, the index is count - remaining/2000. For example, with a
                // count of 10, 18000 ms left gives 10 - 9 = 1.
                articleTitleText.setText(articleData.getArticleList().get(articleData.getCount() - (int)(millisUntilFinished/2000)).getArticleTile());
                articleIdText.setText(articleData.getArticleList().get(articleData.getCount() - (int)(millisUntilFinished/2000)).getArticleId());
                articleIndex = articleData.getCount() - (int)(millisUntilFinished/2000);
            }
        }
    }

}
