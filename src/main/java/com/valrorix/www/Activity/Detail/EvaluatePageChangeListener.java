/*
 * Keeps the three tab buttons of the goods evaluation detail screen in step with its pager. Only
 * onPageSelected and setCurrentItem do any work. Selecting a page highlights one tab and resets
 * the other two. Setting the current item refreshes the activity's shared static pager adapter.
 * The remaining PageIndicator methods are left empty.
 */
package com.valrorix.www.Activity.Detail;

import android.support.v4.view.ViewPager;

import com.valrorix.www.Indicator.PageIndicator;
import com.valrorix.www.nsyh001project.R;

class EvaluatePageChangeListener implements PageIndicator {
    final DetailGoodsEvaluateActivity activity;

    EvaluatePageChangeListener(DetailGoodsEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setViewPager(ViewPager view) {

    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {

    }

    @Override
    public void setCurrentItem(int item) {
        DetailGoodsEvaluateActivity.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

    }


    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {

        // The page index is taken modulo 3, so positions 0, 1 and 2 select the goods, detail and
        // evaluate tabs; position 4, for example, maps to 1 and highlights the detail tab.
        if (position % 3 == 0) {
            activity.goodsTabButton.setBackgroundResource(R.drawable.beijingshuangse);
            activity.detailTabButton.setBackgroundResource(R.drawable.round_bg_detail);
            activity.evaluateTabButton.setBackgroundResource(R.drawable.round_bg_detail);

        } else if (position % 3 == 1) {
            // Selecting the second page also asks the pager at index 1 of the shared pagers list
            // to load its data.
            DetailGoodsEvaluateActivity.pagers.get(1).initData();
            activity.goodsTabButton.setBackgroundResource(R.drawable.round_bg_detail);
            activity.detailTabButton.setBackgroundResource(R.drawable.beijingshuangse);
            activity.evaluateTabButton.setBackgroundResource(R.drawable.round_bg_detail);

        } else if (position % 3 == 2) {
            activity.goodsTabButton.setBackgroundResource(R.drawable.round_bg_detail);
            activity.detailTabButton.setBackgroundResource(R.drawable.round_bg_detail);
            activity.evaluateTabButton.setBackgroundResource(R.drawable.beijingshuangse);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
