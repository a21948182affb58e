/*
 * Shows the details of one outgoing balance record. onCreate reads the record id from the
 * launching Intent, binds six text views, then calls initView. initView starts an asynchronous
 * "balance/fund-info" request for that id, which BalanceOutDetailTask parses into BalanceDetail.
 * The screen reuses the layout named for the incoming-detail page.
 */
package com.valrorix.www.Activity.Center;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.Balance.BalanceDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

/** 出账详情 */
public class CenterBalanceOutDetailActivity extends ActivityBase {

    /**
     * Taken from the "RecordID" Intent extra and sent to the server as "recordsId"; it is null if
     * the extra is absent.
     */
    private String recordId;

    TextView code;
    TextView way;
    TextView thisMoney;
    TextView time;
    TextView left;
    TextView other;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_center_balance_in_detail);

        setNavTitleText(getString(R.string.center_personal_title_balance_outdetail));
        setNavBackButton();

        recordId = getIntent().getStringExtra("RecordID");
        Log.i("---------------in--", "onCreate: " + recordId);
        // The views must be bound before initView, because the request it starts is handed this
        // activity.
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        code = (TextView) findViewById(R.id.cTVtitleBalanceDetailcode);
        way = (TextView) findViewById(R.id.cTVtitleBalanceDetailway);
        thisMoney = (TextView) findViewById(R.id.cTVtitleBalanceDetailthis);
        time = (TextView) findViewById(R.id.cTVtitleBalanceDetailtime);
        left = (TextView) findViewById(R.id.cTVtitleBalanceDetailleft);
        other = (TextView) findViewById(R.id.cTVtitleBalanceDetailother);
    }


    @Override
    protected void initView() {
        // The activity is passed twice, as the context and as the task's owner, so the task can
        // reach this screen when the response arrives.
        JGHttpAsyncTask<BalanceDetail> test = new BalanceOutDetailTask(this, "balance/fund-info",
                this, true, true, true, BalanceDetail.class);
        test.addParam("recordsId", recordId);
        test.execute();
    }

}
