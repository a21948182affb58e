/*
 * Closes the big picture screen when a photo in its pager is tapped, reaching the activity through
 * the adapter passed in.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;

import me.relex.photodraweeview.OnPhotoTapListener;

class PhotoTapFinishListener implements OnPhotoTapListener {
    final BigPicActivity.DraweePagerAdapter adapter;

    PhotoTapFinishListener(BigPicActivity.DraweePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        adapter.activity.finish();
    }
}
