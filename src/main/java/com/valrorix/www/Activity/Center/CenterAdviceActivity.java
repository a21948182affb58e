/*
 * Feedback screen where the user picks a feedback type and writes up to 200 characters before
 * submitting. Tapping the type row resets selectedType to 0 and loads the type list from
 * user/opinion-type through AdviceTypeLoadTask. The submit button rejects blank text, then posts
 * selectedType plus one and the trimmed text, Base64-encoded, to user/add-opinion through
 * AdvicePutTask. Because selectedType is static, every instance shares it and it keeps its value
 * across visits to the screen within the process.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.valrorix.www.Entity.Center.AdvicePutData;
import com.valrorix.www.Entity.Center.AdviceTypeData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.TextLengthLimiter;
import com.valrorix.www.nsyh001project.R;

public class CenterAdviceActivity extends ActivityBase implements View.OnClickListener {


    private RelativeLayout typeLayout;//意见类型
    private ImageView typeArrowView;//类型箭头
    private TextView wordNumView;//字数计数
    private TextView putView;//提交
    final  int maxLength=200;//计数文本实际长度
    /**
     * Zero-based index of the chosen type; the request sends it plus one, so index 0 is sent as
     * "1".
     */
    public static int selectedType=0;//选择的建议类型

    TextView typeTextView;//需要修改的反馈文本

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addViewFillInRoot(R.layout.activity_center_advice);
        setNavTitleText(getString(R.string.center_setting_title_advice));
        setNavBackButton();

        findViewById();

        initView();

    }
    @Override
    protected void findViewById() {
        typeLayout = (RelativeLayout)findViewById(R.id.cRVAdviceType);
        typeArrowView = (ImageView)findViewById(R.id.cIVAdviceType);
        typeTextView = (TextView)findViewById(R.id.cTVAdviceType);
        wordNumView = (TextView)findViewById(R.id.cIVAdviceWordNum);
        putView = (TextView)findViewById(R.id.cIVAdvicePut);
    }


    @Override
    protected void initView() {
        typeLayout.setOnClickListener(this);
        putView.setOnClickListener(this);
        // The hint is parsed from HTML markup, with a line break between its two parts.
        Spanned html = Html.fromHtml("<span style='color:#999999'>您的要求是我们努力的方向，<span><br/><span style='color:#000000;font-weight:bold'>期待听到您的声音<span>");
        getAdviceWordView().setHint(html);


        TextLengthLimiter ll = new TextLengthLimiter();
        // The limiter is given the input field, the 200-character limit and the counter view.
        ll.config(getAdviceWordView(),maxLength,wordNumView);
    }

    final EditText getAdviceWordView(){
        // Looks the field up on each call instead of caching it in a field.
        return (EditText)findViewById(R.id.cIVAdviceWord);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cIVAdvicePut://提交
                // Whitespace-only text counts as empty once trimmed, so it shows the toast and
                // returns before any request is built.
                if (getAdviceWordView().getText().toString().trim().length() <= 0||"".equals(getAdviceWordView().getText().toString().trim())) {
                    Toast.makeText(CenterAdviceActivity.this, "不可输入为空~", Toast.LENGTH_SHORT).show();
                    return;
                }
                //发送数据到后台
                JGHttpAsyncTask<AdvicePutData> loadTask = new AdvicePutTask(
                        this,
                        //接口地址
                        "user/add-opinion",
                        //用来获取界面上下文的
                        getApplicationContext(),
                        true,
                        true,
                        true,
                        AdvicePutData.class);
                loadTask.addParam("type", (selectedType+1)+"");

                //提交时将意见文本进行Base64编码
                loadTask.addParam("content", Base64utils.encode(getAdviceWordView().getText().toString().trim()));
                loadTask.execute();
                break;
            case R.id.cRVAdviceType://意见类型
               // Resets the choice to the first type before the type list is loaded again.
               selectedType=0;
               //获取后台的项目类型
               new AdviceTypeLoadTask(
                       this,
                       //接口地址
                       "user/opinion-type",
                       //用来获取界面上下文的
                       getApplicationContext(),
                       true,
                       true,
                       true,
                       AdviceTypeData.class).execute();
                break;
            default:
                break;
        }
    }


}
