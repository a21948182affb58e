/*
 * Opens the goods evaluation screen when a search result row is tapped, sending that row's goods
 * ID, taken from the activity's resultItems list, as the GOODSID extra.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//给列表项注册单击事件，打开商品评价页面
class SearchResultEvaluateClickListener implements AdapterView.OnItemClickListener {


    final SearchResultActivity activity;

    SearchResultEvaluateClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Intent intent = new Intent(activity.getApplicationContext(), DetailGoodsEvaluateActivity.class);
        //把商品ID传递给评论展示页面
        if (activity.resultItems.size() != 0) {
            intent.putExtra("GOODSID", activity.resultItems.get(i).getGoodsId());
        }
        activity.startActivity(intent);
    }
}
