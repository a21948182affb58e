/*
 * Shows the details of one of the user's expert consultations. onCreate reads "isAccept" and
 * "questionAnswerId" from the launching Intent, shows a loading dialog and binds the views.
 * onResume then requests "expert/my-quesion-info" with that id through AskAnswerLoadTask, so the
 * request runs again each time the activity resumes. Taps on answer rows go to
 * AnswerItemClickListener. PicAdapter and AnswerAdapter render the picUrls and answers lists and
 * share one ItemHolder type.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.AskQuziBean;
import com.valrorix.www.Pager.MyGridView;
import com.valrorix.www.Pager.MyListView;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 个人中心-我的咨询详情
 */

public class CenterMyConsultActivity extends ActivityBase implements View.OnClickListener{

    private ImageView backButton;//返回按钮
    private TextView accessView;//是否被采纳
    TextView timeView;//提问时间
    TextView contentView;//提问内容
    MyGridView picGrid;//提问图片
    MyListView stateList;//回答列表
    PicAdapter picAdapter;//提问图片适配器
    AnswerAdapter answerAdapter;//回答列表适配器

    /**
     * These are the backing lists for PicAdapter and AnswerAdapter. They are created empty in
     * onCreate, so getCount returns 0 instead of failing before any data arrives.
     */
    List<String> picUrls;
    List<AskQuziBean.DataBean.QuesionBean.AnswerBean> answers;
    AskQuziBean.DataBean.QuesionBean question;

    /**
     * Created and shown in onCreate before the views are bound, so it is already visible while the
     * first request from onResume is in flight.
     */
    Dialog loadingDialog;

    /**
     * Both values come from the launching Intent and are null if the caller did not put the extra.
     * questionAnswerId is sent as the "id" parameter of every load.
     */
    String isAccept;
    String questionAnswerId;                                //提问ID
    Gson gson;

    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_my_consult);
        setNavBackButton();//添加默认导航条返回按钮
        setNavTitleText("专家咨询");
        // The lists must exist before any adapter can ask for its count, so they are created ahead
        // of the view binding.
        picUrls = new ArrayList<>();
        answers = new ArrayList<>();
        //接收传值
        Intent intent = getIntent();
        isAccept = intent.getStringExtra("isAccept");
        questionAnswerId = intent.getStringExtra("questionAnswerId");
        gson = new Gson();

        // The dialog is shown before findViewById and initView, so it covers the screen from the
        // first frame.
        loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        loadingDialog.show();
        // findViewById must run before initView, because initView sets the item listener on the
        // stateList found here.
        findViewById();
        initView();

    }

    /**
     * Binds the views used by the adapters and click handling; backButton and accessView get this
     * activity as their click listener.
     */
    @Override
    protected void findViewById() {
        //顶部返回按钮
        backButton = (ImageView) findViewById(R.id.dIVbackbutton);
        backButton.setOnClickListener(this);
        //是否被采纳
        accessView = (TextView) findViewById(R.id.dTVisaccess);
        accessView.setOnClickListener(this);
        //提问时间
        timeView = (TextView) findViewById(R.id.dTVquiztime);
        //提问内容
        contentView = (TextView) findViewById(R.id.dTVquizcontent);
        //提问图片
        picGrid = (MyGridView) findViewById(R.id.dGVallpic);
        //回答列表
        stateList = (MyListView) findViewById(R.id.dLVallquizstate);
    }

    /**
     * Row clicks on the answer list go to AnswerItemClickListener, which is given this activity so
     * it can reach its fields.
     */
    @Override
    protected void initView() {
        // 专家咨询详情
        stateList.setOnItemClickListener(new AnswerItemClickListener(this));
    }

    /**
     * Loading here rather than in onCreate refreshes the details whenever the activity resumes,
     * including the first start right after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //加载数据
        requestQuestionInfo();
    }

    private void parcelQuestionInfo() {
    }

    private void parcelAnswerInfo() {
    }

    //加载我的咨询详情数据
    private void requestQuestionInfo() {
        // The three booleans are passed straight through to JGHttpAsyncTask. The task is given
        // this activity so its callbacks can reach the fields here.
        JGHttpAsyncTask<AskQuziBean> jgHttpAsyncTask = new AskAnswerLoadTask(this, "expert/my-quesion-info", getBaseContext(), true, true, true, AskQuziBean.class);
        // A null questionAnswerId from the Intent is passed on unchanged.
        jgHttpAsyncTask.addParam("id", questionAnswerId);
        jgHttpAsyncTask.execute();
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is acted on. Every other view, accessView included, reaches
        // default and nothing happens.
        switch (v.getId()) {
            case R.id.dIVbackbutton:
                finish();// 我的咨询-返回
                break;
            default:
                break;
        }
    }

    //提问图片适配器
    class PicAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return picUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return picUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new cell inflates item_grid_quzi_pic and tags it with an ItemHolder; a recycled
         * convertView reuses that holder. Only the holder's picture field is set for this layout.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getBaseContext(), R.layout.item_grid_quzi_pic, null);
                holder = new ItemHolder();

                holder.picture = (SimpleDraweeView) convertView.findViewById(R.id.shIVgoodspicde);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            // The size check guards the empty list. Since getCount returns picUrls.size(), any
            // position passed in is in range whenever the list is not empty.
            if (picUrls.size() != 0) {
                String url = picUrls.get(position);
                // Uri.parse needs a non-null string, so every entry in picUrls must be non-null.
                holder.picture.setImageURI(Uri.parse(url));
            }

            return convertView;
        }

    }

    //回答状态适配器
    class AnswerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return answers.size();
        }

        @Override
        public Object getItem(int position) {
            return answers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new row inflates item_list_abvice_quzi and stores the six looked-up views in an
         * ItemHolder tag; a recycled row reuses them.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getBaseContext(), R.layout.item_list_abvice_quzi, null);
                holder = new ItemHolder();

                holder.expertPic = (SimpleDraweeView) convertView.findViewById(R.id.dIVexpertPic);
                holder.expertName = (TextView) convertView.findViewById(R.id.dTVexpertTitle);
                holder.expertTitle = (TextView) convertView.findViewById(R.id.dTVexpertName);
                holder.actionLabel = (TextView) convertView.findViewById(R.id.dTVgoodsprice);
                holder.time = (TextView) convertView.findViewById(R.id.dTVquzitime);
                holder.questionTitle = (TextView) convertView.findViewById(R.id.dTVtitle);

                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            if (answers.size() != 0) {
                AskQuziBean.DataBean.QuesionBean.AnswerBean answer = answers.get(position);
                String expertPic = answer.getExpertPic();
                holder.expertPic.setImageURI(Uri.parse(expertPic));
                String expertName = answer.getExpertName();
                holder.expertName.setText(expertName);
                String expertTitle = answer.getExpertTitle();
                holder.expertTitle.setText(expertTitle);

                // An isAccept of "0" shows the 去评价 (evaluate) label. Any other value, including
                // null or an unknown code such as "1", shows 去采纳 (accept).
                if ("0".equals(answer.getIsAccept())) {
                    holder.actionLabel.setText("去评价");
                } else {
                    holder.actionLabel.setText("去采纳");
                }

                String time = answer.getTime();
                holder.time.setText(time);

                String title = answer.getTitle();
                holder.questionTitle.setText(title);
            }

            return convertView;
        }
    }

    //提问图片和回答列表共用的ViewHolder
    private class ItemHolder {
        /**
         * One holder type serves both adapters: the picture grid fills only picture, and the
         * answer list fills the expert and text fields.
         */
        public TextView expertName;//专家姓名
        public TextView expertTitle;//专家职称
        public TextView actionLabel;//提问动作
        public TextView time;//回答时间
        public TextView questionTitle;//提问标题
        public TextView statusLabel;
        private SimpleDraweeView expertPic;//专家头像
        private SimpleDraweeView picture;//提问图片
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
