/*
 * Animates ScrollViewContainer between its two views. Each message moves the offset 6.5 toward the
 * target and requests layout. State 0 slides to minus the view height and makes view 1 current.
 * State 1 slides back to 0 and makes view 0 current. Both then switch to state 2.
 */
package com.valrorix.www.Pager;

import android.os.Handler;
import android.os.Message;

class ScrollAnimHandler extends Handler
{
    final ScrollViewContainer container;

    ScrollAnimHandler(ScrollViewContainer scrollviewcontainer)
    {
        super();
        container = scrollviewcontainer;
    }

    public void handleMessage(Message message)
    {
        if(container.moveOffset != 0.0F)
        {
            if(container.scrollState == 0)
            {
                // For example, with a view height of 20, an offset of -15 becomes -21.5 and is
                // clamped to -20.
                container.moveOffset = container.moveOffset - 6.5F;
                if(container.moveOffset <= (float)(-container.viewHeight))
                {
                    container.moveOffset = -container.viewHeight;
                    container.scrollState = 2;
                    container.currentView = 1;
                }
            } else
            if(container.scrollState == 1)
            {
                container.moveOffset = 6.5F + container.moveOffset;
                if(container.moveOffset >= 0.0F)
                {
                    container.moveOffset = 0.0F;
                    container.scrollState = 2;
                    container.currentView = 0;
                }
            } else
            {
                // Any state other than 0 or 1 cancels the container's timer.
                container.timer.cancel();
            }
        }
        container.requestLayout();
    }
}
