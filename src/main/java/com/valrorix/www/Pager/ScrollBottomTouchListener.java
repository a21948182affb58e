/*
 * Touch watcher for the container's scroll view shown as view 1. Pulling down is allowed only
 * while that view is current and scrolled to its very top.
 */
package com.valrorix.www.Pager;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class ScrollBottomTouchListener implements android.view.View.OnTouchListener
{
    final ScrollViewContainer container;

    ScrollBottomTouchListener(ScrollViewContainer scrollviewcontainer)
    {
        super();
        container = scrollviewcontainer;
    }


    public boolean onTouch(View view, MotionEvent motionevent)
    {
        int i = ((ScrollView)view).getScrollY();
        if(i == 0 && container.currentView == 1)
        {
            container.canPullDown = true;
        } else
        {
            container.canPullDown = false;
        }
        // Returning false lets the scroll view handle the touch itself.
        return false;
    }
}
