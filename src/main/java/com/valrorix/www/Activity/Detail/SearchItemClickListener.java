/*
 * Opens the goods evaluation detail screen for a tapped search result and passes the result's
 * goods id as the GOODSID extra.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultActivity activity;

    SearchItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(activity.getApplicationContext(), DetailGoodsEvaluateActivity.class);
        if (activity.resultItems.size() != 0) {
            // The position is reduced by one, so tapping position 1 reads resultItems index 0.
            intent.putExtra("GOODSID", activity.resultItems.get(position - 1).getGoodsId());
        }

        activity.startActivity(intent);
    }
}
