/*
 * Collects a user's rating of an expert's answer and posts it to expert/evaluation-expert.
 * onCreate reads the question, the answer and the answer id from the Intent and resets the four
 * choice values. It then binds the views and shows the expert's name, title and picture and the
 * answer title. Each tap on a choice icon stores a numeric code, as a string, in one of four
 * fields and updates the icons' selected state. The confirm button submits only when all four
 * fields are non-empty, because an empty string marks a group the user has not chosen yet.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.AskExpert.EvaluateBean;
import com.valrorix.www.Entity.Center.AskQuziBean;
import com.valrorix.www.Pager.MyListView;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds on ActivityBase. The layout is added through addViewFillInRoot, and onCreate calls the
 * no-argument findViewById and initView overrides explicitly, in that order.
 */
public class CenterExPertEvaluateActivity extends ActivityBase implements View.OnClickListener {
    private MyListView listView;
    Dialog requestDialog;
    Gson gson;
    AskQuziBean.DataBean.QuesionBean question;
    AskQuziBean.DataBean.QuesionBean.AnswerBean answerBean;
    String answerId;
    List<AskQuziBean.DataBean.QuesionBean.AnswerBean> answers;
    private SimpleDraweeView expertPic;
    //专家职称
    private TextView expertTitleText;
    //专家姓名；
    private TextView expertNameText;
    //问诊时间
    private TextView questionTimeText;
    //问题标题
    private TextView titleText;
    //评价星级（1~5）
    private ImageView gradeIcon1,gradeIcon2,gradeIcon3,gradeIcon4,gradeIcon5;
    //对专家的解答——最好（1），好点（2），更好（3），很好（4）
    private ImageView bestIcon,wellIcon,betterIcon,goodIcon;
    //对专家的服务态度——非常满意（1），满意（2），一般（3），不满意（4）
    private ImageView happiestIcon,happyIcon,justSoSoIcon,angryIcon;
    //是否对专家表示感谢——是（1），否（2）
    private ImageView yesIcon,noIcon;
    //确认提交
    private TextView confirmButton;
    /**
     * These fields are static, so every instance of the activity shares them and they outlive any
     * one instance. onCreate clears them so that each new evaluation starts with nothing chosen.
     */
    private static String gradeValue="",satisfactionValue="",serviceValue="",thankValue="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_center_ex_pert_evaluate);
        setNavTitleText("提交评价");
        setNavBackButton();
        gradeValue="";
        satisfactionValue="";
        serviceValue="";
        thankValue="";
        // answers starts as an empty list, and initView replaces it with the question's answer
        // list.
        answers=new ArrayList<>();
        gson =new Gson();
        Intent intent=getIntent();
        // Both extras are cast directly, so a missing one leaves its field null and initView fails
        // on its first getter call. A value of another type throws ClassCastException.
        question= (AskQuziBean.DataBean.QuesionBean) intent.getSerializableExtra("quesion");
        answerBean= (AskQuziBean.DataBean.QuesionBean.AnswerBean) intent.getSerializableExtra("answerBean");
        answerId=intent.getStringExtra("questionAnswerId");
        // Views are looked up before initView, which writes into them.
        findViewById();
        initView();
    }

    /**
     * 找到View
     * */
    @Override
    protected void findViewById() {
        expertPic=(SimpleDraweeView) findViewById(R.id.dIVexpertPic);
        expertTitleText=(TextView) findViewById(R.id.dTVexpertTitle);
        expertNameText=(TextView) findViewById(R.id.dTVexpertName);
        questionTimeText=(TextView) findViewById(R.id.dTVquzitime);
        titleText=(TextView) findViewById(R.id.dTVtitle);
        gradeIcon1=(ImageView) findViewById(R.id.dIVgrade1);
        gradeIcon1.setOnClickListener(this);
        gradeIcon2=(ImageView) findViewById(R.id.dIVgrade2);
        gradeIcon2.setOnClickListener(this);
        gradeIcon3=(ImageView) findViewById(R.id.dIVgrade3);
        gradeIcon3.setOnClickListener(this);
        gradeIcon4=(ImageView) findViewById(R.id.dIVgrade4);
        gradeIcon4.setOnClickListener(this);
        gradeIcon5=(ImageView) findViewById(R.id.dIVgrade5);
        gradeIcon5.setOnClickListener(this);
        bestIcon=(ImageView) findViewById(R.id.dIVbest);
        bestIcon.setOnClickListener(this);
        wellIcon=(ImageView) findViewById(R.id.dIVwell);
        wellIcon.setOnClickListener(this);
        betterIcon=(ImageView) findViewById(R.id.dIVbetter);
        betterIcon.setOnClickListener(this);
        goodIcon=(ImageView) findViewById(R.id.dIVgood);
        goodIcon.setOnClickListener(this);
        happiestIcon=(ImageView) findViewById(R.id.dIVhappiest);
        happiestIcon.setOnClickListener(this);
        happyIcon=(ImageView) findViewById(R.id.dIVhappy);
        happyIcon.setOnClickListener(this);
        justSoSoIcon=(ImageView) findViewById(R.id.dIVjustsoso);
        justSoSoIcon.setOnClickListener(this);
        angryIcon=(ImageView) findViewById(R.id.dIVangry);
        angryIcon.setOnClickListener(this);
        yesIcon=(ImageView) findViewById(R.id.dIVyes);
        yesIcon.setOnClickListener(this);
        noIcon=(ImageView) findViewById(R.id.dIVno);
        noIcon.setOnClickListener(this);
        confirmButton=(TextView) findViewById(R.id.dTVconfim);
        confirmButton.setOnClickListener(this);
    }

    /**
     * 填充数据
     * */
    @Override
    protected void initView() {
        answers=question.getAnswer();
        answerBean.getExpertId();
        String name=answerBean.getExpertName();
        expertNameText.setText(name);
        String title=answerBean.getExpertTitle();
        expertTitleText.setText(title);
        String picUrl=answerBean.getExpertPic();
        // The picture URL is parsed as a URI and loaded by the drawee view.
        expertPic.setImageURI(Uri.parse(picUrl));
        String questionTitle=answerBean.getTitle();
        titleText.setText(questionTitle);
    }

    @Override
    public void onClick(View v) {
        // Every choice branch both records a value and updates the selected states, so the
        // highlighted icons match what will be submitted.
        switch (v.getId()){
            // The star rating is cumulative: tapping star n selects stars 1 to n and clears the
            // rest. For example, tapping the third star gives gradeValue "3", with stars 1 to 3
            // selected and stars 4 and 5 cleared.
            case R.id.dIVgrade1:
                gradeValue="1";
                gradeIcon1.setSelected(true);
                gradeIcon2.setSelected(false);
                gradeIcon3.setSelected(false);
                gradeIcon4.setSelected(false);
                gradeIcon5.setSelected(false);
                break;
            case R.id.dIVgrade2:
                gradeValue="2";
                gradeIcon1.setSelected(true);
                gradeIcon2.setSelected(true);
                gradeIcon3.setSelected(false);
                gradeIcon4.setSelected(false);
                gradeIcon5.setSelected(false);
                break;
            case R.id.dIVgrade3:
                gradeValue="3";
                gradeIcon1.setSelected(true);
                gradeIcon2.setSelected(true);
                gradeIcon3.setSelected(true);
                gradeIcon4.setSelected(false);
                gradeIcon5.setSelected(false);
                break;
            case R.id.dIVgrade4:
                gradeValue="4";
                gradeIcon1.setSelected(true);
                gradeIcon2.setSelected(true);
                gradeIcon3.setSelected(true);
                gradeIcon4.setSelected(true);
                gradeIcon5.setSelected(false);
                break;
            case R.id.dIVgrade5:
                gradeValue="5";
                gradeIcon1.setSelected(true);
                gradeIcon2.setSelected(true);
                gradeIcon3.setSelected(true);
                gradeIcon4.setSelected(true);
                gradeIcon5.setSelected(true);
                break;
            // The satisfaction group is single-choice: the tapped icon is selected and the other
            // three are cleared. The codes 1 to 4 follow the icon order best, well, better, good.
            case R.id.dIVbest:
                satisfactionValue="1";
                bestIcon.setSelected(true);
                wellIcon.setSelected(false);
                betterIcon.setSelected(false);
                goodIcon.setSelected(false);
                break;
            case R.id.dIVwell:
                satisfactionValue="2";
                bestIcon.setSelected(false);
                wellIcon.setSelected(true);
                betterIcon.setSelected(false);
                goodIcon.setSelected(false);
                break;
            case R.id.dIVbetter:
                satisfactionValue="3";
                bestIcon.setSelected(false);
                wellIcon.setSelected(false);
                betterIcon.setSelected(true);
                goodIcon.setSelected(false);
                break;
            case R.id.dIVgood:
                satisfactionValue="4";
                bestIcon.setSelected(false);
                wellIcon.setSelected(false);
                betterIcon.setSelected(false);
                goodIcon.setSelected(true);
                break;
            // The service group works the same way, with codes 1 to 4 for happiest, happy,
            // just-so-so and angry.
            case R.id.dIVhappiest:
                serviceValue="1";
                happiestIcon.setSelected(true);
                happyIcon.setSelected(false);
                justSoSoIcon.setSelected(false);
                angryIcon.setSelected(false);
                break;
            case R.id.dIVhappy:
                serviceValue="2";
                happiestIcon.setSelected(false);
                happyIcon.setSelected(true);
                justSoSoIcon.setSelected(false);
                angryIcon.setSelected(false);
                break;
            case R.id.dIVjustsoso:
                serviceValue="3";
                happiestIcon.setSelected(false);
                happyIcon.setSelected(false);
                justSoSoIcon.setSelected(true);
                angryIcon.setSelected(false);
                break;
            case R.id.dIVangry:
                serviceValue="4";
                happiestIcon.setSelected(false);
                happyIcon.setSelected(false);
                justSoSoIcon.setSelected(false);
                angryIcon.setSelected(true);
                break;
            // Yes and no exclude each other and are coded 1 and 2. Tapping either one again only
            // rewrites the same value.
            case R.id.dIVyes:
                thankValue="1";
                yesIcon.setSelected(true);
                noIcon.setSelected(false);
                break;
            case R.id.dIVno:
                thankValue="2";
                yesIcon.setSelected(false);
                noIcon.setSelected(true);
                break;
            case R.id.dTVconfim:
                // All four groups must be chosen before anything is sent. For example, with only a
                // star rating set, the other three values are still empty, so the toast is shown
                // and no request starts.
                if (!"".equals(gradeValue)&&!"".equals(satisfactionValue)&&!"".equals(serviceValue)&&!"".equals(thankValue)) {
                    // The progress dialog is shown before the request so that it covers the whole
                    // network call.
                    requestDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
                    requestDialog.show();
                    submitEvaluation();
                } else {
                    Toast.makeText(CenterExPertEvaluateActivity.this,"请确认您的所有选项都已选择之后再提交，感谢您的配合与支持",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * Sends the answer id plus the four codes as strings, under the keys star, satisfaction,
     * service and isThank. The request runs asynchronously, so this method returns before any
     * reply arrives.
     */
    private void submitEvaluation() {
        JGHttpAsyncTask<EvaluateBean> httpAsyncTask = new EvaluateTask(this,"expert/evaluation-expert", getBaseContext(), true,true,true,EvaluateBean.class);
        // answerId is the questionAnswerId extra read in onCreate.
        httpAsyncTask.addParam("id",answerId);
        //星级评价
        httpAsyncTask.addParam("star",gradeValue);
        //最好（1），好点（2），更好（3），很好（4）
        httpAsyncTask.addParam("satisfaction",satisfactionValue);
        //非常满意（1），满意（2），一般（3），不满意（4）
        httpAsyncTask.addParam("service",serviceValue);
        //是（1），否（2）
        httpAsyncTask.addParam("isThank",thankValue);
        httpAsyncTask.execute();
    }
}
