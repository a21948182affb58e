/*
 * Indicator contract for a ViewPager: it is itself a page-change listener and can pass page events
 * on to another listener.
 */
package com.valrorix.www.Indicator;

import android.support.v4.view.ViewPager;

/**
 * 跟随 ViewPager 翻页的指示器
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
