/*
 * Shows a user's question and its pictures next to one expert answer, and lets the user either
 * accept that answer or send a follow-up question. onCreate reads the question, the chosen answer
 * and the answer id from the launching Intent, binds the views, then fills them. The accept button
 * posts the answer id to expert/accept-answer. The continue-ask button posts the trimmed,
 * Base64-encoded input text to expert/put-question. The pictures list is shared with the inner
 * grid adapter, which reads it on every call rather than keeping its own copy.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.AskExpert.AcceptAnswer;
import com.valrorix.www.Entity.Center.AskExpert.ExpertDetail;
import com.valrorix.www.Entity.Center.AskQuziBean;
import com.valrorix.www.Pager.MyGridView;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class AcceptAdvanceActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView acceptButton;
    private EditText answerInput;
    private ImageView choosePicButton;
    private TextView continueAskButton;
    private SimpleDraweeView userHeadPic,expertHeadPic;
    private TextView userQuestionText,expertAnswerText;
    private MyGridView picGrid;
    private AcceptAdvanceActivity.PicAdapter picAdapter;
    Dialog requestDialog,spareDialog;
    Gson gson;
    /**
     * The question and the chosen answer arrive as Serializable Intent extras. fillData
     * dereferences both, so the caller must supply them.
     */
    AskQuziBean.DataBean.QuesionBean question;
    AskQuziBean.DataBean.QuesionBean.AnswerBean answerBean;
    String answerId;
    List<String> pictures;
    List<AskQuziBean.DataBean.QuesionBean.AnswerBean> answers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_advance);
        // This placeholder keeps answers non-null until fillData replaces it with the question's
        // own answer list.
        answers=new ArrayList<>();
        gson =new Gson();
        Intent intent=getIntent();
        // The extra keys are used exactly as spelled. A missing extra yields null, and fillData
        // then fails on its first getter call. An extra of another type throws ClassCastException
        // at this cast.
        question= (AskQuziBean.DataBean.QuesionBean) intent.getSerializableExtra("quesion");
        answerBean= (AskQuziBean.DataBean.QuesionBean.AnswerBean) intent.getSerializableExtra("answerBean");
        answerId=intent.getStringExtra("questionAnswerId");
        // Views must be bound before fillData, which writes into them.
        bindViews();
        fillData();
    }

    /**
     * 填充数据
     */
    private void fillData() {
        String content= question.getContent();
        userQuestionText.setText(content);
        // The grid adapter reads this field directly, so it must be set before the adapter is
        // attached below.
        pictures=question.getPictures();
        String expertPic=answerBean.getExpertPic();
        expertHeadPic.setImageURI(Uri.parse(expertPic));
        String title=answerBean.getTitle();
        expertAnswerText.setText(title);
        answers=question.getAnswer();
        // The grid gets an adapter only when the question has at least one picture. Otherwise the
        // grid is left without an adapter and shows nothing.
        if (pictures!=null && pictures.size()!=0){
            picAdapter=new AcceptAdvanceActivity.PicAdapter();
            picGrid.setAdapter(picAdapter);
        }
    }

    /**
     * 绑定View
     */
    private void bindViews() {
        backButton= (ImageView) findViewById(R.id.dIVbackbutton);
        backButton.setOnClickListener(this);
        acceptButton= (TextView) findViewById(R.id.dTVisaccess);
        acceptButton.setOnClickListener(this);
        answerInput= (EditText) findViewById(R.id.sSearchTopETInput);
        choosePicButton= (ImageView) findViewById(R.id.dIVchoicepic);
        choosePicButton.setOnClickListener(this);
        continueAskButton= (TextView) findViewById(R.id.dTVcontinueask);
        continueAskButton.setOnClickListener(this);
        userHeadPic= (SimpleDraweeView) findViewById(R.id.dIVuserheadpic);
        expertHeadPic=(SimpleDraweeView) findViewById(R.id.dIVexpertheadpic);
        userQuestionText= (TextView) findViewById(R.id.dTVuserquestion);
        expertAnswerText= (TextView) findViewById(R.id.dTVexpertanser);
        picGrid= (MyGridView) findViewById(R.id.dGVallpic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dIVbackbutton:
                //返回按钮
                finish();
                break;
            case R.id.dTVisaccess:
                acceptAnswer();
                break;
            case R.id.dTVcontinueask:
                submitQuestion();
                break;
        }
    }

    /**
     * Sends only the answer id taken from the questionAnswerId extra. The request runs
     * asynchronously through execute(), so this method returns before any response arrives.
     */
    private void acceptAnswer() {
        JGHttpAsyncTask<AcceptAnswer> httpAsyncTask = new AcceptAnswerTask(this,"expert/accept-answer", getBaseContext(), true,true,true,AcceptAnswer.class);
        httpAsyncTask.addParam("id",answerId);
        httpAsyncTask.execute();
    }

    /**
     * 提交问题
     */
    private void submitQuestion() {
        // Trimming first makes whitespace-only input count as empty. For example, three typed
        // spaces trim to an empty string, so a toast is shown and no request is sent.
        if (ParamsCheck.isNull(answerInput.getText().toString().trim())){
            NoticeUtils.mustToast(this,"内容不能为空！");
        } else {
            // The progress dialog is shown before the request starts, so it covers the whole
            // network call.
            requestDialog = DialogProgress.creatRequestDialog(this, "");
            requestDialog.show();
            JGHttpAsyncTask<ExpertDetail> httpAsyncTask = new ExpertDetailTask(this,"expert/put-question", this, true,true,ExpertDetail.class);
            // The expert id is read from the Intent here rather than stored in onCreate. pid
            // reuses the same questionAnswerId extra that answerId holds.
            httpAsyncTask.addParam("expert_id",getIntent().getStringExtra("expertId"));
            httpAsyncTask.addParam("questionAnswerState","1");
            httpAsyncTask.addParam("pid",getIntent().getStringExtra("questionAnswerId"));
            // The content is trimmed again and then Base64-encoded, so the input "  why? " is sent
            // as the encoding of "why?".
            httpAsyncTask.addParam("content",Base64utils.encode(answerInput.getText().toString().trim()));
            httpAsyncTask.execute();
        }
    }

    /**
     * 网格布局适配器
     */
    private class PicAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just positions, so they do not stay stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AcceptAdvanceActivity.PicViewHolder picViewHolder;
            // Uses view recycling: a cell is inflated once with its holder stored as the tag, and
            // recycled cells reuse that holder instead of searching the layout again.
            if (convertView==null){
                convertView=View.inflate(getBaseContext(), R.layout.item_grid_quzi_pic, null);
                picViewHolder=new AcceptAdvanceActivity.PicViewHolder();
                picViewHolder.picImage = (SimpleDraweeView) convertView.findViewById(R.id.shIVgoodspicde);
                convertView.setTag(picViewHolder);

            }else {
                picViewHolder= (AcceptAdvanceActivity.PicViewHolder) convertView.getTag();
            }
            if (pictures.size()!=0){
                // Each picture string is parsed as a URI and handed to the drawee view, which
                // loads the image.
                String pic=pictures.get(position);
                picViewHolder.picImage.setImageURI(Uri.parse(pic));
            }

            return convertView;
        }
    }

    /**
     * Holds the views of one grid cell. getView assigns only picImage.
     */
    private class PicViewHolder{
        private SimpleDraweeView headImage;
        // 图片
        private SimpleDraweeView picImage;
        public TextView textOne;
        public TextView textTwo;
        public TextView textThree;
        public TextView textFour;
        public TextView textFive;
        public TextView textSix;
    }
}
