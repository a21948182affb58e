/*
 * Two-page vertical container: the first two children become the top and bottom pages, each given
 * its own touch listener. dispatchTouchEvent drags moveOffset between 0 and -viewHeight and
 * onLayout stacks both pages shifted by it. On release between the pages a Timer posts every 2 ms
 * to a ScrollAnimHandler built on this view, with scrollState telling which side to settle to.
 * canPullUp, canPullDown and currentView gate dragging but are not assigned in this class.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 上下两页的容器：上页拉到底后继续上拉进入下页，下页在顶部下拉回到上页
 */
public class ScrollViewContainer extends RelativeLayout {

    boolean canPullDown;
    boolean canPullUp;
    int currentView;
    float moveOffset;
    int scrollState;
    Timer timer;
    int viewHeight;
    private float lastY;
    private View topView;
    private View bottomView;
    private final Handler handler = new ScrollAnimHandler(this);

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if ((currentView == 0 && canPullUp) || (currentView == 1 && canPullDown)) {
                    // Clamps the offset to [-viewHeight, 0]; height 900, offset -850 and a
                    // 100-pixel upward move gives -900.
                    moveOffset = Math.max(-viewHeight, Math.min(0, moveOffset + ev.getY() - lastY));
                    if (moveOffset != 0 && moveOffset != -viewHeight) {
                        // While between the pages the event reaches the children as CANCEL, so a
                        // scrolling child stops reacting during the drag.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                    requestLayout();
                }
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Releasing exactly at a page edge starts no animation.
                if (moveOffset != 0 && moveOffset != -viewHeight) {
                    if (currentView == 0) {
                        // From the top page, dragging at least a third up gives 0, else 1; from
                        // the bottom, dragging at least a third down gives 1, else 0. Height 900:
                        // top at -300 gives 0, bottom at -600 gives 1.
                        scrollState = moveOffset <= -viewHeight / 3f ? 0 : 1;
                    } else {
                        scrollState = moveOffset >= -viewHeight * 2 / 3f ? 1 : 0;
                    }
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendMessage(handler.obtainMessage());
                        }
                    }, 0, 2);
                }
                break;
        }
        // Children still get every event, possibly rewritten, and returning true keeps the rest of
        // the gesture coming here.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The pages are picked once, on the first layout with at least two children; later changes
        // to the children are not picked up.
        if (topView == null && getChildCount() >= 2) {
            topView = getChildAt(0);
            bottomView = getChildAt(1);
            topView.setOnTouchListener(new ScrollTopTouchListener(this));
            bottomView.setOnTouchListener(new ScrollBottomTouchListener(this));
        }
        // Refreshed on every layout and used as the drag limit.
        viewHeight = getMeasuredHeight();
        if (topView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int offset = (int) moveOffset;
        topView.layout(0, offset, getMeasuredWidth(), topView.getMeasuredHeight() + offset);
        // The bottom page is laid out directly under the top page, so an offset of minus the top
        // page's height brings it into view.
        bottomView.layout(0, topView.getMeasuredHeight() + offset, getMeasuredWidth(),
                topView.getMeasuredHeight() + offset + bottomView.getMeasuredHeight());
    }
}
