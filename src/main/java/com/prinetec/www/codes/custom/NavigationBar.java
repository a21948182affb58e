/*
 * Title bar that inflates its layout into itself and exposes three slots, left, center and right,
 * each holding at most one child view. Each Add method removes the slot's current view before
 * adding the new one, so calling it again replaces rather than stacks, and passing null empties
 * the slot. The Get methods return whatever view was last added, or null.
 */
package com.prinetec.www.codes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dreamsxuan.www.R;

/**
 * 标题栏
 */

public class NavigationBar extends LinearLayout {
    private ViewGroup left_top;
    View mLeft = null;
    private ViewGroup right_top;
    View mRight = null;
    private ViewGroup center_top;
    View mCenter = null;

    public NavigationBar(Context context) {
        super(context);
        init(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views directly to the bar, so the slot
        // containers are found through it.
        View v = inflater.inflate(R.layout.navigationbar_layout, this);
        left_top = (ViewGroup) v.findViewById(R.id.left_top);
        right_top = (ViewGroup) v.findViewById(R.id.right_top);
        center_top  = (ViewGroup) v.findViewById(R.id.center_top);
    }

    public View GetLeft() { return mLeft; }
    public View GetRight() { return mRight; }
    public View GetCenter() {
        return mCenter;
    }

    public void AddLeft(View view) {
        if (mLeft != null)
            left_top.removeView(mLeft);

        mLeft = view;
        // The new view fills the whole slot container.
        if (mLeft != null)
            left_top.addView(mLeft, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void AddRight(View view) {
        if (mRight != null)
            right_top.removeView(mRight);

        mRight = view;
        if (mRight != null)
            right_top.addView(mRight, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void AddCenter(View view) {
        if (mCenter != null)
            center_top.removeView(mCenter);

        mCenter = view;
        if (mCenter != null)
            center_top.addView(mCenter, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
