/*
 * Shows a given view only while an animation runs: the view becomes visible when the animation
 * starts and is set to GONE when it ends.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;
import android.view.animation.Animation;

class ViewVisibilityAnimationListener implements Animation.AnimationListener {
    final DetailGoodsEvaluateActivity activity;
    final View view;

    ViewVisibilityAnimationListener(DetailGoodsEvaluateActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }
}
