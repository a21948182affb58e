/*
 * Ends the address picker when a county is tapped: the county id and name are stored, then the
 * three tab texts and three ids are returned with RESULT_OK under province, city, country and
 * their Id keys.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选中区县后把省、市、县的名称和 id 作为结果返回并关闭选择器
 */
class CountryClickListener implements AdapterView.OnItemClickListener {
    final ChoiceSendAddreActivity activity;

    CountryClickListener(ChoiceSendAddreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.countryId = activity.counties.get(position).getId();
        activity.countryTab.setText(activity.counties.get(position).getName());
        Intent data = new Intent();
        // Names come from the tab texts, so the county tab is set first; the province and city
        // tabs hold what the earlier taps wrote.
        data.putExtra("province", activity.provinceTab.getText().toString());
        data.putExtra("city", activity.cityTab.getText().toString());
        data.putExtra("country", activity.countryTab.getText().toString());
        data.putExtra("provinceId", activity.provinceId);
        data.putExtra("cityId", activity.cityId);
        data.putExtra("countryId", activity.countryId);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
