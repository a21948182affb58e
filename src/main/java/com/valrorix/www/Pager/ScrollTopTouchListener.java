/*
 * Touch watcher for the scroll view shown as view 0. Pulling up is allowed only while that view is
 * current and scrolled to its very bottom.
 */
package com.valrorix.www.Pager;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class ScrollTopTouchListener implements View.OnTouchListener{
    final ScrollViewContainer container;

    ScrollTopTouchListener(ScrollViewContainer scrollviewcontainer)
    {
        super();
        container = scrollviewcontainer;
    }


    public boolean onTouch(View view, MotionEvent motionevent)
    {
        ScrollView scrollview = (ScrollView)view;
        // The bottom is the child's height minus the view's height. A 1500-pixel child in a
        // 600-pixel view is at the bottom at scrollY 900.
        if(scrollview.getScrollY() == scrollview.getChildAt(0).getMeasuredHeight() - scrollview.getMeasuredHeight() && container.currentView == 0)
        {
            container.canPullUp = true;
        } else
        {
            container.canPullUp = false;
        }
        // Returning false passes the touch on to the scroll view.
        return false;
    }
}
