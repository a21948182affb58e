/*
 * Shows one expert's profile (name, title, experience, specialty, counts and a five-star rating)
 * with a consult button. onCreate inflates the layout and binds the views, then initView calls
 * getData. getData shows a progress dialog and requests expert/expert-info with expert_id taken
 * from the "expertID" intent extra. setData copies an ExpertDetail's info fields into the views
 * and paints the stars. The consult button checks the stored login mark and opens either the
 * question screen or the login screen.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Center.AskExpert.ExpertDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;

/**
 * @desc: 专家主页
 */
public class HomeExpertDetailActivity extends ActivityBase implements
        View.OnClickListener {

    private SimpleDraweeView headPhoto;// 头像
    private TextView nameView;// 名字
    private TextView lifeView;// 年份
    private TextView thankNumView;// 感谢数
    private TextView beanNumView;// 荷豆数
    private TextView titleView;// 专家职称
    private TextView goodView;// 专家擅长
    private TextView soonPayView;// 立即咨询

    private ImageView star1View;// 星星图片1
    private ImageView star2View;// 星星图片2
    private ImageView star3View;// 星星图片3
    private ImageView star4View;// 星星图片4
    private ImageView star5View;// 星星图片5

    private TextView satisfactionView;// 满意度总和数值
    private TextView servicesView;// 服务态度总和数值

    /**
     * Package-visible, so task classes in this package can reach it; replaced by a new dialog on
     * each getData call.
     */
    Dialog progressDialog;

    /**
     * Set from the loaded data in setData; nothing else here reads it.
     */
    private String expertPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_h_expertdetail);
        setNavTitleText("专家主页");
        setNavBackButton();
        // Views must be bound before initView starts the request, since setData writes straight
        // into them.
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        headPhoto = (SimpleDraweeView) findViewById(R.id.cIVheadPhoto);
        nameView = (TextView) findViewById(R.id.expertName);
        titleView = (TextView) findViewById(R.id.expertTitle);
        lifeView = (TextView) findViewById(R.id.expertLife);
        goodView = (TextView) findViewById(R.id.expertGood);
        thankNumView = (TextView) findViewById(R.id.ganxieNum);
        beanNumView = (TextView) findViewById(R.id.beanNum);

        star1View = (ImageView) findViewById(R.id.xing1);
        star2View = (ImageView) findViewById(R.id.xing2);
        star3View = (ImageView) findViewById(R.id.xing3);
        star4View = (ImageView) findViewById(R.id.xing4);
        star5View = (ImageView) findViewById(R.id.xing5);

        satisfactionView = (TextView) findViewById(R.id.zhishu);
        servicesView = (TextView) findViewById(R.id.taidu);

        soonPayView = (TextView) findViewById(R.id.soonPay);
        soonPayView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        getData();
    }

    public void getData() {
        // Kept in progressDialog, the handle through which the dialog is later cancelled; this
        // method never closes it.
        progressDialog = DialogProgress.creatRequestDialog(this, "");
        progressDialog.show();
        JGHttpAsyncTask<ExpertDetail> askTypeDataTask = new ExpertDetailTask2(
                this, "expert/expert-info", this, true,
                true, ExpertDetail.class);
        // A missing extra passes null to addParam as expert_id; the same extra is forwarded again
        // by onClick.
        askTypeDataTask.addParam("expert_id", getIntent().getStringExtra("expertID"));
        askTypeDataTask.execute();
    }

    /**
     * Assumes data and data.getInfo() are non-null; every field is read from getInfo() each time.
     */
    public void setData(ExpertDetail data) {
        expertPic = data.getInfo().getExpertPic();
        nameView.setText(data.getInfo().getExpertName());
        titleView.setText(data.getInfo().getExpertTitle());
        lifeView.setText(data.getInfo().getExpertLife() + "年工作经验");
        goodView.setText("擅长：" + data.getInfo().getExpertGood());
        thankNumView.setText(data.getInfo().getThankNum());
        beanNumView.setText(data.getInfo().getStar());
        satisfactionView.setText(data.getInfo().getSumSatisfactions());
        servicesView.setText(data.getInfo().getSumServices());
        // Parses the picture string again rather than using expertPic; a null picture makes
        // Uri.parse throw.
        headPhoto.setImageURI(Uri.parse(data.getInfo().getExpertPic()));
        // The star string picks how many of the five images, counted from the left, get the lit
        // xing drawable; the rest get xinghui. For example "3" lights stars 1 to 3 and greys 4 and
        // 5. Any value outside "0" to "5", such as "4.5", falls to default and leaves the
        // backgrounds as they were. A null value throws at the switch.
        switch (data.getInfo().getStar()) {
            case "0":
                star1View.setBackgroundResource(R.drawable.xinghui);
                star2View.setBackgroundResource(R.drawable.xinghui);
                star3View.setBackgroundResource(R.drawable.xinghui);
                star4View.setBackgroundResource(R.drawable.xinghui);
                star5View.setBackgroundResource(R.drawable.xinghui);
                break;
            case "1":
                star1View.setBackgroundResource(R.drawable.xing);
                star2View.setBackgroundResource(R.drawable.xinghui);
                star3View.setBackgroundResource(R.drawable.xinghui);
                star4View.setBackgroundResource(R.drawable.xinghui);
                star5View.setBackgroundResource(R.drawable.xinghui);
                break;
            case "2":
                star1View.setBackgroundResource(R.drawable.xing);
                star2View.setBackgroundResource(R.drawable.xing);
                star3View.setBackgroundResource(R.drawable.xinghui);
                star4View.setBackgroundResource(R.drawable.xinghui);
                star5View.setBackgroundResource(R.drawable.xinghui);
                break;
            case "3":
                star1View.setBackgroundResource(R.drawable.xing);
                star2View.setBackgroundResource(R.drawable.xing);
                star3View.setBackgroundResource(R.drawable.xing);
                star4View.setBackgroundResource(R.drawable.xinghui);
                star5View.setBackgroundResource(R.drawable.xinghui);
                break;
            case "4":
                star1View.setBackgroundResource(R.drawable.xing);
                star2View.setBackgroundResource(R.drawable.xing);
                star3View.setBackgroundResource(R.drawable.xing);
                star4View.setBackgroundResource(R.drawable.xing);
                star5View.setBackgroundResource(R.drawable.xinghui);
                break;
            case "5":
                star1View.setBackgroundResource(R.drawable.xing);
                star2View.setBackgroundResource(R.drawable.xing);
                star3View.setBackgroundResource(R.drawable.xing);
                star4View.setBackgroundResource(R.drawable.xing);
                star5View.setBackgroundResource(R.drawable.xing);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the consult button is handled; it is the one view registered with this listener in
        // findViewById.
        switch (v.getId()) {
            case R.id.soonPay:
                // Login state comes from the "isLogin" preference mark. The expert id is forwarded
                // under the key "expertId", which differs in case from the incoming "expertID".
                if (PrefsHelper.getMark(this, "isLogin") == true) {
                    activityJump(HomeAskSoonActivity.class, false, true, "expertId", getIntent().getStringExtra("expertID"));
                } else {
                    // Without a login mark the user is sent to the login screen instead of the
                    // question screen.
                    ActivityUtils.activityJump(this, CenterLoginActivity.class, false, true);
                }
                break;
        }
    }
}
