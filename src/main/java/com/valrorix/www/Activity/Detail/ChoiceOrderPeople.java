/*
 * Screen for choosing an ordering person from a paged, searchable member list. onCreate shows a
 * loading dialog and calls getData, which sends page, page size, type, a user id and an optional
 * search key; results come back through setListData, which creates the adapter on first use and
 * updates it afterwards. Reaching the end of the list posts a loader after 100 ms, and the search
 * button resets paging and the adapter before requesting again.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Activity.Detail.Erweima.OrderAdapter;
import com.valrorix.www.Entity.Center.OnePro.MemberListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;
import java.util.Map;

import app.data.PrefsHelper;

public class ChoiceOrderPeople extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {
    JGLoadListView peopleListView;
    OrderAdapter peopleAdapter;
    int page = 1;
    Dialog loadingDialog;
    private EditText searchInput;
    private TextView searchButton;
    private int pageSize = 10;
    private int startPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is up before the layout is added and before initView starts the first
        // request.
        loadingDialog= DialogProgress.creatRequestDialog(this,"正在加载。。。");
        loadingDialog.show();
        addViewFillInRoot(R.layout.activity_choice_order_people);
        setNavTitleText("选择订购人");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        peopleListView = (JGLoadListView) findViewById(R.id.cJGLVmemberlist);
        searchInput = (EditText) findViewById(R.id.inputSearch);
        searchButton = (TextView) findViewById(R.id.searchClick);
        searchButton.setOnClickListener(this);
        peopleListView.setOnItemClickListener(new OrderPeopleItemClickListener(this));
        peopleListView.setInterface(this);
    }

    @Override
    protected void initView() {
        getData();
    }

    public void getData() {
        JGHttpAsyncTask<MemberListData> httpAsyncTask = new OrderPeopleListTask(this, "dealers/member-list", this, true, true, MemberListData.class);
        httpAsyncTask.addParam("page", Integer.valueOf(page));
        httpAsyncTask.addParam("pageSize", Integer.valueOf(pageSize));
        // type comes from the intent and defaults to 1; it also decides which stored id is sent as
        // userId.
        httpAsyncTask.addParam("type", Integer.valueOf(getIntent().getIntExtra("type", 1)));
        if (getIntent().getIntExtra("type", 1) == 1) {
            // Type 1 sends the stored countryId, any other type the stored oneproId, both read as
            // ints through PrefsHelper.
            httpAsyncTask.addParam("userId", Integer.valueOf(PrefsHelper.getInt(this, "countryId")));
        } else {
            httpAsyncTask.addParam("userId", Integer.valueOf(PrefsHelper.getInt(this, "oneproId")));
        }
        // The trimmed text is sent Base64-encoded, and only when ParamsCheck.isNull does not flag
        // it; otherwise no searchKey is sent.
        if (!ParamsCheck.isNull(searchInput.getText().toString().trim())) {
            httpAsyncTask.addParam("searchKey", Base64utils.encode(searchInput.getText().toString().trim()));
        }
        httpAsyncTask.execute();
    }

    public void setListData(List<Map<String, Object>> memberList) {
        // A null adapter means a first load or a new search, so a fresh OrderAdapter is set on the
        // list; otherwise onDateChange gets the new rows.
        if (peopleAdapter == null) {
            peopleAdapter = new OrderAdapter(this, memberList, R.layout.item_choice_help_people);
            peopleListView.setAdapter(peopleAdapter);
        } else {
            peopleAdapter.onDateChange(memberList);
        }
    }

    @Override
    public void onLoad() {
        new Handler().postDelayed(new OrderPeopleLoadRunnable(this), 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchClick:
                // Dropping the adapter and resetting page to 1 makes setListData build a new
                // adapter for the first page of the search result.
                peopleAdapter = null;
                page = 1;
                peopleListView.loadComplete();
                getData();
                break;
        }
    }
}
