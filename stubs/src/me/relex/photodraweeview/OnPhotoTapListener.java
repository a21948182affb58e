/*
 * Stand-in for the PhotoDraweeView library: called when the photo is tapped once.
 */
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    /** x and y are the tap position as fractions of the view's width and height. */
    void onPhotoTap(View view, float x, float y);
}
