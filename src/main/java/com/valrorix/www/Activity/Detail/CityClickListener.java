/*
 * Handles a tap on a city: records its index and id, clears the county choice, updates the tabs
 * and asks the activity to load level 2, the counties of that city.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选中城市后清空县的选择并加载该市的区县
 */
class CityClickListener implements AdapterView.OnItemClickListener {
    final ChoiceSendAddreActivity activity;

    CityClickListener(ChoiceSendAddreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChoiceSendAddreActivity.cityIndex = position;
        activity.cityId = activity.cities.get(position).getId();
        // Reset so a county picked under the previous city is not returned.
        activity.countryId = "";
        activity.cityTab.setText(activity.cities.get(position).getName());
        activity.countryTab.setText("请选择");
        activity.level = 2;
        activity.getChooseCity(2);
    }
}
