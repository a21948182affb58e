/*
 * Finishes the add-to-cart feedback on the goods evaluation detail screen: when the cart animation
 * ends, it hides the animated view, reloads the goods information and shows a success toast.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

class CartAddAnimationListener implements Animation.AnimationListener {
    final EvaluateAddCartTask task;

    CartAddAnimationListener(EvaluateAddCartTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        task.activity.cartAnimView.setVisibility(View.GONE);
        task.activity.loadGoodsInfo();
        Toast.makeText(task.activity.getBaseContext(), "添加成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
