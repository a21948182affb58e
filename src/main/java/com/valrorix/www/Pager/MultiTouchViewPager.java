/*
 * A ViewPager that records the last disallow-intercept request. When an event with more than one
 * pointer arrives while interception is disallowed, it lifts that flag for the dispatch and then
 * sets it back.
 */
package com.valrorix.www.Pager;

import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MultiTouchViewPager extends ViewPager {
    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent; starts false.
     */
    private boolean disallowIntercept = false;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 保存当前View是否要求父View以及更上面的View不要拦截TouchEvent
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        this.disallowIntercept = b;
        super.requestDisallowInterceptTouchEvent(b);
    }

    /**
     * 多指触摸且已禁止拦截时，分发期间暂时允许拦截，分发完再恢复禁止。
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        //多个手指触摸屏幕
        if(ev.getPointerCount()>1&&disallowIntercept){
            // Calls this class's override rather than super so disallowIntercept stays in step;
            // ancestors may then intercept this multi-pointer event, and the flag is restored to
            // true afterwards.
            requestDisallowInterceptTouchEvent(false);
            //调用View的dispatchTouchEvent方法继续分发事件
            boolean result = super.dispatchTouchEvent(ev);
            //这里调用完之后恢复之前的禁止拦截状态
            requestDisallowInterceptTouchEvent(true);
            return result;
        }
        else{
            return super.dispatchTouchEvent(ev);
        }
    }
}
