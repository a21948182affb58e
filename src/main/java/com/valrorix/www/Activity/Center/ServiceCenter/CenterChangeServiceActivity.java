/*
 * Loads the county-core list from "dealers/county-core-list" with no parameters as soon as the
 * activity is created, and shows it in a JGLoadListView. The response reaches ArticleDetailTask's
 * counterpart, ChangeServiceTask, which receives this activity so it can pass rows back through
 * setListData. setListData creates the adapter on its first call and reuses it after that.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import android.os.Bundle;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.Entity.Center.ChangeCountryData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.FormAdapter;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import java.util.List;
import java.util.Map;

public class CenterChangeServiceActivity extends ActivityBase {
    private JGLoadListView countryListView;
    private FormAdapter listAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_changeservice);
        setNavTitleText(getString(R.string.center_personal_title_changeService));
        setNavBackButton();
        findViewById();
        initView();
        // getData runs after findViewById, so countryListView is already bound when rows come
        // back.
        getData();
    }

    @Override
    protected void findViewById() {
        countryListView = (JGLoadListView) findViewById(R.id.cJGLVchangeCountry);
    }

    @Override
    protected void initView() {

    }

    public void getData() {
        JGHttpAsyncTask<ChangeCountryData> removeTask = new ChangeServiceTask(this, "dealers/county-core-list",
                this, true, true, ChangeCountryData.class);
        removeTask.execute();
    }

    /**
     * On the first call this builds a FormAdapter with the item_center_mybean_com row layout and
     * attaches it to the list. Every later call passes the new rows to the existing adapter
     * through onDateChange instead of building a new one.
     */
    public void setListData(List<Map<String, Object>> datas) {
        if (listAdapter == null) {
            listAdapter = new FormAdapter(this, datas, R.layout.item_center_mybean_com);
            countryListView.setAdapter(listAdapter);
        } else {
            listAdapter.onDateChange(datas);
        }
    }
}
