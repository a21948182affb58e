/*
 * A GridLayoutManager that measures its own content so the RecyclerView can wrap it. onMeasure
 * asks measureItem for one item's size including margins. It adds one row height (vertical) or one
 * column width (horizontal) for each span-th item and takes the cross size from the first item.
 * Where a spec is EXACTLY, the parent's size replaces the computed one. The result goes into
 * measuredWidth and measuredHeight, readable through getMwidth and getMheight, and is passed to
 * setMeasuredDimension.
 */
package com.valrorix.www.Tools.JGTools.RecycleViewUtils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
    private int measuredWidth=0;
    private int measuredHeight = 0;

    /**
     * Scratch buffer reused by every measureItem call: index 0 holds width and index 1 holds
     * height, both with margins. It keeps its old values when a call measures nothing.
     */
    private int[] measuredDimension = new int[2];
    public int getMwidth() {
        return measuredWidth;
    }

    public void setMwidth(int mwidth) {
        this.measuredWidth = mwidth;
    }

    public int getMheight() {
        return measuredHeight;
    }

    public void setMheight(int mheight) {
        this.measuredHeight = mheight;
    }


    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount,int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // With no items the loop is skipped, and the size stays 0 by 0 unless a spec is EXACTLY.
        int count = getItemCount();
        int span = getSpanCount();
        for (int i = 0; i < count; i++) {
        //逐项测量子View尺寸，按行/列累加
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredDimension);

            if (getOrientation() == HORIZONTAL) {
                // Only the first item of each row or column adds to the size. With 7 items and
                // span 3, rows start at 0, 3 and 6, giving three item heights.
                if (i % span == 0) {
                    width = width + measuredDimension[0];
                }
                if (i == 0) {
                    height = measuredDimension[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + measuredDimension[1];
                }
                if (i == 0) {
                    width = measuredDimension[0];
                }
            }
        }
        // EXACTLY falls through to empty cases, so it is the only mode that changes the computed
        // size. AT_MOST does not clamp: content of 300 in an AT_MOST 200 spec stays 300.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMheight(height);
        setMwidth(width);
        setMeasuredDimension(width, height);
    }


    /**
     * 测量第一个item的宽高（含margin），结果存入length
     *
     * @param recycler   RecyclerView.Recycler
     * @param pos       位置，仅用于判断是否越界
     * @param widthSpec  父布局宽度的MeasureSpec
     * @param heightSpec 父布局高度的MeasureSpec
     * @param length     保存item的宽、高
     */
    private void measureItem(RecyclerView.Recycler recycler, int pos,
                             int widthSpec, int heightSpec, int[] length) {
        // pos only gates the call. The view measured is always at position 0, so every item is
        // taken to be the size of the first item.
        if (pos < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // getChildMeasureSpec subtracts the padding and applies the item's layout
                    // width.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    length[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;//width;
                    length[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;//height;

                    // Handed back to the recycler so the later layout pass can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Any failure is printed, and length keeps the size from the previous call.
                e.printStackTrace();
            }
        }
    }
}
