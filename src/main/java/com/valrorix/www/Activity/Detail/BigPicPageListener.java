/*
 * Page-change listener that is bound to BigPicActivity's pager. All three callbacks are empty, so
 * scrolling and page selection trigger nothing here.
 */
package com.valrorix.www.Activity.Detail;

import android.support.v4.view.ViewPager;

class BigPicPageListener implements ViewPager.OnPageChangeListener{

    BigPicPageListener(BigPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    final BigPicActivity activity;
}
