/*
 * Resizes a PhotoDraweeView to the real image once Fresco has set the final image, so its zoom and
 * scale use the decoded width and height.
 */
package com.valrorix.www.Activity.Detail;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import me.relex.photodraweeview.PhotoDraweeView;

class DraweeImageSetListener extends BaseControllerListener<ImageInfo> {
    final PhotoDraweeView view;
    final BigPicActivity.DraweePagerAdapter adapter;

    DraweeImageSetListener(BigPicActivity.DraweePagerAdapter adapter, PhotoDraweeView photoDraweeView) {
        this.adapter = adapter;
        this.view = photoDraweeView;
    }

    @Override
    public void onFinalImageSet(
            String id, ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
        // When imageInfo is null the view keeps its current size.
        if (imageInfo != null) {
            view.update(
                    imageInfo.getWidth(), imageInfo.getHeight());
        }
    }
}
