/*
 * Opens the goods evaluation detail screen for a tapped meal package and passes the package's
 * goods id as the GOODSID extra.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MealListItemClickListener implements AdapterView.OnItemClickListener {
    final MealListActivity activity;

    MealListItemClickListener(MealListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(activity.getApplicationContext(), DetailGoodsEvaluateActivity.class);
        // With an empty packageList the screen still opens, only without a GOODSID extra.
        if (activity.packageList.size() != 0) {
            intent.putExtra("GOODSID", activity.packageList.get(position).getGoodsID());
        }

        activity.startActivity(intent);
    }
}
