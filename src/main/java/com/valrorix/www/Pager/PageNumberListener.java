/*
 * Keeps the page counter of the goods image pager in step with swipes, shown as a 1-based number.
 */
package com.valrorix.www.Pager;

import android.support.v4.view.ViewPager;

class PageNumberListener implements ViewPager.OnPageChangeListener {

    final DetailGoodsPager pager;

    PageNumberListener(DetailGoodsPager detailgoodspager) {
        super();
        pager = detailgoodspager;
    }

    public void onPageScrollStateChanged(int i) {
    }


    public void onPageScrolled(int i, float f, int j) {
    }


    public void onPageSelected(int i) {
        // Page index 0 is shown as "1", and index 2 as "3".
        pager.dTVpagernum.setText((new StringBuilder()).append(i + 1).toString());
    }
}
