/*
 * Pager adapter over a fixed list of prebuilt views, where each page's key object is the view
 * itself: instantiateItem adds the view to the pager and returns it, destroyItem removes it, and
 * isViewFromObject compares by identity.
 */
package com.valrorix.www.Once;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class FirstHelpAdapter extends PagerAdapter {
	private List<View> pages;

	public FirstHelpAdapter(List<View> pages) {
		this.pages = pages;
	}

	public void destroyItem(View v, int position, Object object) {
		((ViewPager) v).removeView(pages.get(position));
	}

	public void finishUpdate(View container) {
	}

	/**
	 * The count follows the shared list, so it matches the images the activity built.
	 */
	public int getCount() {
		return pages.size();
	}

	public Object instantiateItem(View v, int position) {
		((ViewPager) v).addView(pages.get(position), 0);
		return pages.get(position);
	}

	public boolean isViewFromObject(View v, Object object) {
		return v == object;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View container) {
	}
}
