/*
 * Service-center home page. On creation, getData shows a loading dialog, sets the head photo from
 * preferences and starts ProCenterLoadTask for dealer-core data and ArticleLoadTask for articles.
 * Articles given to setArt drive an ArticleCountdownTimer that shows one article title every 2
 * seconds and restarts itself on finish. Each tick records articleIndex, which onClick uses to
 * open that article's detail page. gotoChangeService requests the station list, and
 * showCountyChooser turns it into two index-aligned lists, names and user ids, and shows the names
 * in a JGDialogList.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.PrefsHelper;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.custom.JGDialogList;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Activity.Center.CenterMySignInActivity;
import com.valrorix.www.Activity.Center.Message.CenterMessageActivity;
import com.valrorix.www.Activity.Detail.CountryAccountActivity;
import com.valrorix.www.Entity.Center.ChangeCountryData;
import com.valrorix.www.Entity.Center.Message.ArticleData;
import com.valrorix.www.Entity.Center.OnePro.OneProCenterData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;

public class CenterServiceCenterActivity extends ActivityBase implements View.OnClickListener {
    TextView nameAndTelView, toMoneyView, waitView, secondToMoneyView, oneProShowView;
    private TextView articleTitleView, articleIdView, signInView;
    private LinearLayout articleLayout;
    private SimpleDraweeView headPhotoView;
    /**
     * The rotation timer. setArt and each onFinish replace it, so it always holds the latest timer
     * created, which is the one onDestroy cancels.
     */
    private ArticleCountdownTimer articleTimer;
    /**
     * Station names for the chooser, in the same order as countyUserIds.
     */
    private ArrayList<String> countyNames = new ArrayList<>();
    /**
     * Set only by setArt and only for a non-empty article list. It stays null until then, and
     * article taps do nothing.
     */
    private ArticleData articleData;
    private int pendingIndex = 0;
    private RelativeLayout workSystemLayout, comSystemLayout, memberSystemLayout, orderSystemLayout,countryAccountLayout;
    Dialog progressDialog;
    /**
     * Set by each timer tick to the article shown; a click opens the article at this index once
     * articles are loaded.
     */
    int articleIndex = 0;
    /**
     * Station user ids in the same order as countyNames, so one position picked in the dialog
     * gives both the name and the id.
     */
    ArrayList<String> countyUserIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_servicecenter);
        setNavTitleText(getString(R.string.center_personal_title_servicecenter));
        setNavBackButton();
        setNavRightButton(new GotoChangeServiceListener(this), 25, "更换县站");
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        workSystemLayout = (RelativeLayout) findViewById(R.id.cRLworkSystem);
        workSystemLayout.setOnClickListener(this);
        comSystemLayout = (RelativeLayout) findViewById(R.id.cRLcomSystem);
        comSystemLayout.setOnClickListener(this);
        memberSystemLayout = (RelativeLayout) findViewById(R.id.cRLmemberSystem);
        memberSystemLayout.setOnClickListener(this);
        orderSystemLayout = (RelativeLayout) findViewById(R.id.cRLorderSystem);
        orderSystemLayout.setOnClickListener(this);
        signInView = (TextView) findViewById(R.id.cTVSignIn);//签到；
        signInView.setOnClickListener(this);
        nameAndTelView = (TextView) findViewById(R.id.cTVnameAndTel);//用户名和电话；
        toMoneyView = (TextView) findViewById(R.id.cTVtoMoneyShow);//立即提现
        waitView = (TextView) findViewById(R.id.cTVwaitShow);//待返佣款；
        oneProShowView = (TextView) findViewById(R.id.cTVoneProShow);//一级会员；
        articleTitleView = (TextView) findViewById(R.id.artitleTitle);//文章标题；
        articleIdView = (TextView) findViewById(R.id.artitleId);//文章ID；
        articleLayout = (LinearLayout) findViewById(R.id.cLLTextChange);//文章滚动修改；
        articleLayout.setOnClickListener(this);
        headPhotoView = (SimpleDraweeView) findViewById(R.id.cIVheadPhoto);//头像；
        countryAccountLayout = (RelativeLayout) findViewById(R.id.dRVcountryaccount);//县站账户；
        countryAccountLayout.setOnClickListener(this);
        secondToMoneyView = (TextView) findViewById(R.id.cTVtoMoneyShow1);//领取佣金；

    }

    @Override
    protected void initView() {
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cRLworkSystem:
                activityJump(CenterOnePromotersActivity.class, false, true);
                break;
            case R.id.cRLcomSystem:
                activityJump(CenterComSystemActivity.class, false, true, "type", 1);
                break;
            case R.id.cRLmemberSystem:
                activityJump(CenterMemberSystemActivity.class, false, true);
                break;
            case R.id.cRLorderSystem:
                activityJump(CenterOrderSystemActivity.class, false, true);
                break;
            case R.id.cTVSignIn:
                activityJump(CenterMySignInActivity.class, false, true);
                break;
            case R.id.cLLTextChange:
                // Uses the index set by the most recent tick. Before articles arrive, articleData
                // is null and the tap is ignored.
                if (articleData != null){
                    ActivityUtils.activityJump(CenterServiceCenterActivity.this,CenterArtitleDetailActivity.class,false,true,"artId", articleData.getArticleList().get(articleIndex).getArticleId());
                }
                break;
            case R.id.dRVcountryaccount:
                activityJump(CountryAccountActivity.class,false,true);
                break;
        }

    }

    //获取页面内容加载
    public void getData() {
        progressDialog = DialogProgress.creatRequestDialog(CenterServiceCenterActivity.this, "正在加载。。。");
        progressDialog.show();
        // Only a stored headphoto string longer than 30 characters is loaded as a URI; shorter
        // values leave the view unchanged.
        if(PrefsHelper.getString(this,"headphoto").length()>30){
            headPhotoView.setImageURI(Uri.parse(PrefsHelper.getString(this, "headphoto")));
        }
        // Dealer-core data is requested with the stored countryId as userId and type 1.
        JGHttpAsyncTask<OneProCenterData> task = new ProCenterLoadTask(this, "dealers/dealer-core", this, true, true, OneProCenterData.class);
        task.addParam("userId", PrefsHelper.getInt(this, "countryId"));
        task.addParam("type", 1);
        task.execute();

        JGHttpAsyncTask<ArticleData> task2 = new ArticleLoadTask(this, "user/user-article", this, true, true, ArticleData.class);
        task2.addParam("articleAc", 3);
        task2.execute();
    }

    public void gotoChangeService() {
        // Replaces progressDialog with a new dialog; showCountyChooser later cancels whichever
        // dialog the field then holds.
        progressDialog = DialogProgress.creatRequestDialog(CenterServiceCenterActivity.this, "正在加载。。。");
        progressDialog.show();
        JGHttpAsyncTask<ChangeCountryData> task = new CountryLoadTask(this, "dealers/county-core-list", this, true, true, ChangeCountryData.class);
        task.execute();
    }

    final void showCountyChooser(ChangeCountryData changeCountryData) {
        // Both lists are rebuilt on each call, so the chooser shows only the latest response and
        // ids stay aligned with names.
        countyNames = new ArrayList<>();
        countyUserIds = new ArrayList<>();
        for (int i = 0; i < changeCountryData.getCountyLlist().size(); i++) {
            countyNames.add(changeCountryData.getCountyLlist().get(i).getNickName());
            countyUserIds.add(changeCountryData.getCountyLlist().get(i).getUserId());
        }
        // The loading dialog is cancelled only after both lists are filled.
        progressDialog.cancel();
        // CountryPickListener receives this activity, so it can reach countyUserIds for the picked
        // position.
        JGDialogList dialog = new JGDialogList(this, "更换县站", new CountryPickListener(this));
        dialog.show();
        dialog.initListViewData(countyNames);
    }


    public void setArt(ArticleData articleData) {
        // An empty article list starts no timer and leaves articleData and any running timer as
        // they were.
        if (articleData.getArticleList().size()!=0){
            if (articleTimer != null) {
                // Cancelling the previous timer stops two timers from writing the title views at
                // once.
                articleTimer.cancel();
            }
            // Runs two seconds per counted article and ticks every 2000 ms: a count of 5 gives
            // 10000 ms, ticking about five times.
            articleTimer = new ArticleCountdownTimer(articleData.getCount() * 2000, 2000);
            // articleData is assigned before start() because onTick reads it.
            this.articleData = articleData;
            articleTimer.start();
        }
    }

    //内部类;文章计时；
    class ArticleCountdownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ArticleCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Older CountDownTimers never ticked with less than one interval left; newer ones do,
            // which would give index -1 below.
            if (millisUntilFinished < 2000) return;
            // Under 10 articles, index = millisUntilFinished / 2000 - 1, so the list is walked
            // from the end: 8000..9999 ms gives 3, 2000..3999 ms gives 0. The top index is count -
            // 1, so count is expected to be at most the list size.
            if (articleData.getArticleList().size()<10){
                articleTitleView.setText(articleData.getArticleList().get((int)(millisUntilFinished/2000 ) - 1).getArticleTile());
                articleIdView.setText(articleData.getArticleList().get((int)(millisUntilFinished/2000) - 1).getArticleId());
                articleIndex = (int)(millisUntilFinished/2000) - 1;
            }else {
                // For 10 or more articles, index = count - millis/2000: with a count of 10, 18000 ms
                // left gives 10 - 9 = 1.
                articleTitleView.setText(articleData.getArticleList().get(articleData.getCount() - (int) (millisUntilFinished / 2000)).getArticleTile());
                articleIdView.setText(articleData.getArticleList().get(articleData.getCount() - (int) (millisUntilFinished / 2000)).getArticleId());
                // In this branch the index grows as time runs out. The first tick, at count * 2000
                // ms, gives 0, and the last interval gives count - 1, so the list is walked from
                // the front.
                articleIndex = articleData.getCount() - (int) (millisUntilFinished / 2000);
            }
        }

        @Override
        public void onFinish() {

            // Each finish starts a fresh timer over the same article data, so the rotation repeats
            // until cancelled. Storing it in the field lets onDestroy cancel the live timer.
            articleTimer = new ArticleCountdownTimer(articleData.getCount() * 2000, 2000);
            articleTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        // The timer restarts itself from onFinish, so without this cancel it would keep updating
        // views after the activity is destroyed.
        if (articleTimer != null) {
            articleTimer.cancel();
        }
        super.onDestroy();
    }

    public void gotoMessageActivity() {
        ActivityUtils.activityJump(this, CenterMessageActivity.class, false, true);
    }
}
