/*
 * Fades a Toolbar's background from clear to opaque as a nested-scrolling sibling inside a
 * CoordinatorLayout scrolls. onStartNestedScroll accepts every scroll. Each onNestedScroll call
 * then adds the consumed vertical distance to a running total and maps that total onto the
 * background drawable's alpha.
 */
package com.valrorix.www.Behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import com.valrorix.www.nsyh001project.R;

/**
 *
 * Toolbar背景透明渐变Behavior
 */

public class ToolBarAlphaBehavior extends CoordinatorLayout.Behavior<Toolbar> {
    private final static String tag = "ToolbarAlphaBehavior";

    /**
     * Running total of the vertical pixels consumed by the scrolling view; scrolling back up adds
     * negative values.
     */
    private int scrolledY = 0;  // 默认的，滚动偏移量
    private int minOffset = 0;          // 认为的最小值，限制最小的偏移量
    private int maxOffset = 0;
    private Context context;

    public ToolBarAlphaBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, Toolbar child, View directTargetChild, View target, int nestedScrollAxes) {

        return true;

    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, Toolbar child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        minOffset = 0;
        // Recomputed on every call as the pager_height dimension minus the toolbar's height, e.g.
        // 600 - 100 = 500 px of travel to full opacity.
        maxOffset = context.getResources().getDimensionPixelOffset(R.dimen.pager_height) - child.getHeight();
        scrolledY += dyConsumed;    // 累加y值
        // Example with maxOffset 500: a total of 250 gives round(250 / 500 * 255) = 128. A total
        // of 0 or below is fully clear, and 500 or more is opaque.
        if (scrolledY <= minOffset) {
            // 滑到顶部透明
            child.getBackground().setAlpha(0);
        } else if (scrolledY > minOffset && scrolledY < maxOffset) {
            // 滑动过程中渐变
            int alpha = Math.round(((float) (scrolledY - minOffset) / maxOffset) * 255) ;
            child.getBackground().setAlpha(alpha);
        } else if(scrolledY >= maxOffset) {
            // 不透明
            child.getBackground().setAlpha(255);
        }
    }
}
