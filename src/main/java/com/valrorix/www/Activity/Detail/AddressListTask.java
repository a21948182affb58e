/*
 * Fetches one level of the region tree and installs it in ChoiceSendAddreActivity. Results are
 * handled in getJson, which parses the raw JSON with Gson, while postExecute is empty. Depending
 * on level, the list replaces the province, city or county data and a fresh adapter is attached to
 * that level's list view. For cities and counties the matching tab is also clicked so the picker
 * switches to it. The loading dialog is closed on success and on error.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.ChoiceAddrBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载一级地区列表：level 0 省，1 市，2 县；加载后显示在对应的列表里并切到该页签
 */
class AddressListTask extends JGHttpAsyncTask<ChoiceAddrBean> {
    final ChoiceSendAddreActivity activity;
    final int level;

    AddressListTask(ChoiceSendAddreActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class[] classes, int level) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void postExecute(ChoiceAddrBean result) {
    }

    @Override
    public void getJson(String json) {
        // Closed before parsing, so an unusable response still leaves the dialog dismissed.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        ChoiceAddrBean bean = new Gson().fromJson(json, ChoiceAddrBean.class);
        // Anything other than isSuccess equal to "success" with data present leaves every list
        // unchanged.
        if (bean == null || !"success".equals(bean.getIsSuccess()) || bean.getData() == null) {
            return;
        }
        List<ChoiceAddrBean.DataBean.AreaListBean> areas = bean.getData().getAreaList();
        if (areas == null) {
            // A missing areaList is treated as empty, so the adapters still get a non-null list.
            areas = new ArrayList<>();
        }
        // Any level other than 0 or 1 is handled as the county level.
        switch (level) {
            case 0:
                activity.rootAreas = areas;
                activity.provinces = areas;
                activity.provinceAdapter = activity.new ProvinceAdapter();
                activity.provinceListView.setAdapter(activity.provinceAdapter);
                break;
            case 1:
                activity.cities = areas;
                activity.cityAdapter = activity.new CityAdapter();
                activity.cityListView.setAdapter(activity.cityAdapter);
                activity.onClick(activity.cityTab);
                break;
            default:
                activity.counties = areas;
                activity.countyAdapter = activity.new CountyAdapter();
                activity.countryListView.setAdapter(activity.countyAdapter);
                activity.onClick(activity.countryTab);
                break;
        }
    }

    @Override
    public void onError(Exception e) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.cancel();
        }
        super.onError(e);
    }
}
