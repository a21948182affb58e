/*
 * Expert management page. It binds a name and title line, an avatar, counters for thanks,
 * satisfaction, service, orders, answers and evaluations, a star total and five star rows. It then
 * loads expert/expert behind a request dialog. Three views lead on: the avatar opens
 * CenterExpertInfoActivity, and the two text buttons open the consultation list and the message
 * list.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Center.AskExpert.ExpertSystem;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/**
 * 专家系统页面
 */
public class CenterExpertSystemActivity extends ActivityBase implements //
        View.OnClickListener {

    Dialog dialog;


    /**
     * These views are bound in findViewById, but no method of this class sets their text.
     */
    TextView nameAndTitle;
    SimpleDraweeView avatar;
    TextView thanksCount;
    TextView satisfactionCount;
    TextView serviceCount;
    TextView orderCount;
    TextView answerCount;
    TextView evaluationCount;
    TextView starCount;

    private TextView myMessageButton;
    private TextView myConsultButton;

    //星
    TextView star5;
    /**
     * star1 to star5 are bound to ids xing11 to xing15 in that order, so star5 is xing15.
     */
    TextView star4;
    TextView star3;
    TextView star2;
    TextView star1;

    private String version = "1.22";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_expertsystem);
        setNavTitleText("专家管理");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        nameAndTitle = (TextView) findViewById(R.id.nameandzhicheng);
        avatar = (SimpleDraweeView) findViewById(R.id.touxiang2);
        // The avatar also acts as a button; onClick sends its id to the expert info page.
        avatar.setOnClickListener(this);
        thanksCount = (TextView) findViewById(R.id.ganxieNum);
        serviceCount = (TextView) findViewById(R.id.fuwuNum);
        satisfactionCount = (TextView) findViewById(R.id.manyiNum);
        orderCount = (TextView) findViewById(R.id.dingjia);
        answerCount = (TextView) findViewById(R.id.jieda);
        evaluationCount = (TextView) findViewById(R.id.pingjia);
        starCount = (TextView) findViewById(R.id.xingNum);

        myMessageButton = (TextView) findViewById(R.id.mymessage);
        myMessageButton.setOnClickListener(this);
        myConsultButton = (TextView) findViewById(R.id.myzixun);
        myConsultButton.setOnClickListener(this);

        star5 = (TextView) findViewById(R.id.xing15);
        star4 = (TextView) findViewById(R.id.xing14);
        star3 = (TextView) findViewById(R.id.xing13);
        star2 = (TextView) findViewById(R.id.xing12);
        star1 = (TextView) findViewById(R.id.xing11);
    }

    @Override
    protected void initView() {

        getData();
    }

    public void getData() {
        //loading
        dialog = DialogProgress.creatRequestDialog(this, "");
        dialog.show();
        // Unlike the list screens, this request adds no params before execute.
        JGHttpAsyncTask<ExpertSystem> _Task = new ExpertSystemTask( //
                this,//
                "expert/expert",//
                this,//
                true,//
                true,//
                ExpertSystem.class);

        // execute
        _Task.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.touxiang2://跳转到个人信息
                activityJump(CenterExpertInfoActivity.class,false,true);
                break;
            case R.id.myzixun://我的咨询
                activityJump(CenterExpertMyzixunActivity.class,false,true);
                break;
            case R.id.mymessage:
                activityJump(CenterExpertMyMessageActivity.class,false,true);
                break;
            // Taps on any other id are ignored.
            default:
                break;
        }
    }
}
