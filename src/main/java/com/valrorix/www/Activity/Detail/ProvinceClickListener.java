/*
 * Handles a tap on a province: records its index and id, clears the city and county choices,
 * resets the tabs and asks the activity for level 1, that province's cities.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选中省份后清空市、县的选择并加载该省的城市
 */
class ProvinceClickListener implements AdapterView.OnItemClickListener {
    final ChoiceSendAddreActivity activity;

    ProvinceClickListener(ChoiceSendAddreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChoiceSendAddreActivity.provinceIndex = position;
        // Set to -1, which matches no row, because the old index pointed into the previous
        // province's city list.
        ChoiceSendAddreActivity.cityIndex = -1;
        activity.provinceId = activity.provinces.get(position).getId();
        activity.cityId = "";
        activity.countryId = "";
        activity.provinceTab.setText(activity.provinces.get(position).getName());
        activity.cityTab.setText("请选择");
        activity.countryTab.setText("");
        activity.level = 1;
        activity.getChooseCity(1);
    }
}
