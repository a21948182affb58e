/*
 * Pages through a caller-supplied list of ready-made views, one per page. The list is kept by
 * reference, so getCount follows its current size. Each view is attached on instantiateItem and
 * detached on destroyItem.
 */
package com.valrorix.www.Adapter.Home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页头部广告图的翻页适配器，每页一个图片视图
 */
public class HeadImagePagerAdapter extends PagerAdapter {

    private final List<View> imageViews;

    public HeadImagePagerAdapter(List<View> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = imageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
