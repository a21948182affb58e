/*
 * Shows a goods rating screen with a five-star picker, a text box and the goods image taken from
 * the launching intent, and posts the review to comments/put-comment. Taps on any star or on
 * submit all go to onClick, which keeps starCount in step with the checked stars. Submit needs
 * non-blank text. evaGoods then reads goodsId and orderSn from the intent, Base64-encodes the
 * trimmed text and hands everything to MyevaDetailSubmitTask together with this activity.
 * setNotice shows the success toast and is public, so code outside this class can trigger it.
 */
package com.valrorix.www.Activity.Center;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/**
 * 功能：评价商品页
 */
public class CenterMyevaDetailActivity extends ActivityBase implements View.OnClickListener{
    private TextView submitButton;
    private SimpleDraweeView goodsImage;
    private RadioButton star1Radio;
    private RadioButton star2Radio;
    private RadioButton star3Radio;
    private RadioButton star4Radio;
    private RadioButton star5Radio;
    /**
     * Score sent as the star parameter. It is two points per checked star, so it ranges from 2 for
     * one star to 10 for five stars.
     */
    private int starCount;
    private EditText contentInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_evadetail);
        setNavTitleText(getString(R.string.center_personal_title_evacenter));
        setNavBackButton();
        // findViewById must run before initView, because initView checks the radio buttons that
        // findViewById binds.
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        this.goodsImage=(SimpleDraweeView)findViewById(R.id.goodsImg);
        this.contentInput=(EditText)findViewById(R.id.inputDec);
        this.submitButton=(TextView)findViewById(R.id.submiteva);
        this.submitButton.setOnClickListener(this);
        // Each star uses this activity as its click listener, and its checked state is set by hand
        // in onClick, so every star's state is always written explicitly there.
        this.star1Radio=(RadioButton)findViewById(R.id.rd11);
        this.star1Radio.setOnClickListener(this);
        this.star2Radio=(RadioButton)findViewById(R.id.rd12);
        this.star2Radio.setOnClickListener(this);
        this.star3Radio=(RadioButton)findViewById(R.id.rd13);
        this.star3Radio.setOnClickListener(this);
        this.star4Radio=(RadioButton)findViewById(R.id.rd14);
        this.star4Radio.setOnClickListener(this);
        this.star5Radio=(RadioButton)findViewById(R.id.rd15);
        this.star5Radio.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Starts at a full five-star rating, which matches the starCount of 10 set below.
        this.star1Radio.setChecked(true);
        this.star2Radio.setChecked(true);
        this.star3Radio.setChecked(true);
        this.star4Radio.setChecked(true);
        this.star5Radio.setChecked(true);
        this.starCount=10;
        // Expects a goodsImg string extra. Uri.parse throws on a null string, so the launching
        // intent must supply it.
        this.goodsImage.setImageURI(Uri.parse(getIntent().getStringExtra("goodsImg")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping star n checks stars 1 to n, clears the rest and sets starCount to 2n. For
            // example, tapping the third star gives 6.
            case R.id.rd11:
                this.star1Radio.setChecked(true);
                this.star2Radio.setChecked(false);
                this.star3Radio.setChecked(false);
                this.star4Radio.setChecked(false);
                this.star5Radio.setChecked(false);
                this.starCount=2;
                break;
            case R.id.rd12:
                this.star1Radio.setChecked(true);
                this.star2Radio.setChecked(true);
                this.star3Radio.setChecked(false);
                this.star4Radio.setChecked(false);
                this.star5Radio.setChecked(false);
                this.starCount=4;
                break;
            case R.id.rd13:
                this.star1Radio.setChecked(true);
                this.star2Radio.setChecked(true);
                this.star3Radio.setChecked(true);
                this.star4Radio.setChecked(false);
                this.star5Radio.setChecked(false);
                this.starCount=6;
                break;
            case R.id.rd14:
                this.star1Radio.setChecked(true);
                this.star2Radio.setChecked(true);
                this.star3Radio.setChecked(true);
                this.star4Radio.setChecked(true);
                this.star5Radio.setChecked(false);
                this.starCount=8;
                break;
            case R.id.rd15:
                this.star1Radio.setChecked(true);
                this.star2Radio.setChecked(true);
                this.star3Radio.setChecked(true);
                this.star4Radio.setChecked(true);
                this.star5Radio.setChecked(true);
                this.starCount=10;
                break;
            case R.id.submiteva:
                // When ParamsCheck.isNull flags the trimmed text, a toast asks for a review and
                // nothing is sent. Trimming first makes text made only of spaces count as empty.
                if (ParamsCheck.isNull(this.contentInput.getText().toString().trim())){
                    NoticeUtils.mustToast(this,"请输入商品评价！");
                    break;
                }
                //评价商品
                evaGoods();
                break;
        }
    }

    /**
     * 评价商品
     */
    public void evaGoods(){
        // goodsId and orderSn come straight from the launching intent's extras. The content is
        // trimmed and Base64-encoded before it is added, and star carries starCount (2 to 10).
        JGHttpAsyncTask<IsSuccessData> jgHttpAsyncTask = new MyevaDetailSubmitTask(this, "comments/put-comment", this, true, true, IsSuccessData.class);
        jgHttpAsyncTask.addParam("goodsId",getIntent().getStringExtra("goodsId"));
        jgHttpAsyncTask.addParam("orderSn",getIntent().getStringExtra("orderSn"));
        LogUtils.d(this.contentInput.getText().toString().trim());
        jgHttpAsyncTask.addParam("content", Base64utils.encode(this.contentInput.getText().toString().trim()));
        jgHttpAsyncTask.addParam("star",this.starCount);
        jgHttpAsyncTask.execute();
    }

    /**
     * 评价成功提示
     */
    public void setNotice(){
        NoticeUtils.mustToast(this,"评价成功！");
    }
}
