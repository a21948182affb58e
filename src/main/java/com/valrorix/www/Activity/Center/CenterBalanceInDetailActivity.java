/*
 * Shows a single income record. onCreate reads the RecordID extra from the starting intent, and
 * initView posts it as recordsId to balance/fund-info through BalanceInDetailTask, which receives
 * this activity. The six TextViews found in findViewById are package-private fields, so other
 * classes in this package can write to them.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.Balance.BalanceDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

//点击列表后跳转的收入详情页
public class CenterBalanceInDetailActivity extends ActivityBase {


    TextView codeView;
    TextView wayView;
    TextView thisView;
    TextView timeView;
    TextView leftView;
    TextView otherView;
    private String recordId;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addViewFillInRoot(R.layout.activity_center_balance_in_detail);
        setNavTitleText(getString(R.string.center_personal_title_balance_indetail));
        setNavBackButton();
        // recordId must be read before initView sends it. If the extra is absent, getStringExtra
        // returns null and that null is what gets passed to addParam.
        recordId = getIntent().getStringExtra("RecordID");
        Log.i("", "onCreate: "+recordId);
        findViewById();

        initView();

    }



    @Override
    protected void findViewById() {
        codeView = (TextView)findViewById(R.id.cTVtitleBalanceDetailcode);
        wayView = (TextView)findViewById(R.id.cTVtitleBalanceDetailway);
        thisView= (TextView)findViewById(R.id.cTVtitleBalanceDetailthis);
        timeView = (TextView)findViewById(R.id.cTVtitleBalanceDetailtime);
        leftView = (TextView)findViewById(R.id.cTVtitleBalanceDetailleft);
        otherView = (TextView)findViewById(R.id.cTVtitleBalanceDetailother);
    }


    @Override
    protected void initView() {
        JGHttpAsyncTask<BalanceDetail> statusTask = new BalanceInDetailTask(
                this,
                //接口地址
                "balance/fund-info",
                //用来获取界面上下文的
                this,
                true,
                true,
                true,
                BalanceDetail.class);
        statusTask.addParam("recordsId", recordId);

        statusTask.execute();
    }


}
