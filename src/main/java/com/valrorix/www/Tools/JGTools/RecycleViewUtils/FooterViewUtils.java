/*
 * Drives a LoadingFooter at the end of a RecyclerView whose adapter is a
 * HeaderAndFooterRecyclerViewAdapter. The first method shows the footer in a given state, creates
 * and adds one if needed, and scrolls to it. The second reads the footer's state, and the third
 * only updates a footer that already exists. Each method does nothing, or reports Normal, when the
 * adapter is missing or of another type.
 */
package com.valrorix.www.Tools.JGTools.RecycleViewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrorix.www.Widget.LoadingFooter;
import com.valrorix.www.Widget.RecyclerView.HeaderAndFooterRecyclerViewAdapter;

public class FooterViewUtils {

    /**
     * 设置底部View状态
     * FooterView在recyclerView的数据小于一页的情况下不显示，而大于的情况下才显示，
     * 如果在加载前不处理，就会出现在数据小于一页时在上拉加载的时候出现FooterView
     */
    public static void setFooterViewState(Context context, RecyclerView recyclerView, int PageCount, LoadingFooter.State state, View.OnClickListener errorListener) {

        if (context == null) {
            return;
        }

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if (outerAdapter == null || !(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }

        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter)outerAdapter;

        // With PageCount 10 and 7 inner items, the call returns here, so a first page shorter than
        // a full page never shows a footer.
        if (adapter.getInnerAdapter().getItemCount() < PageCount) {
            return;
        }

        //has the footerView
        if (adapter.getFooterViewsCount() > 0) {
            // The cast expects a LoadingFooter, which is the type the else branch adds.
            LoadingFooter footerView = (LoadingFooter)adapter.getFooterView();
            footerView.setState(state);
            // The listener is set only for NetWorkError, and other states keep any listener set
            // earlier.
            if(state == LoadingFooter.State.NetWorkError) {
                footerView.setOnClickListener(errorListener);
            }
            // Scrolls to the last adapter position, which is the footer, so its state is in view.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            LoadingFooter footerView = new LoadingFooter(context);
            footerView.setState(state);
            if(state == LoadingFooter.State.NetWorkError) {
                footerView.setOnClickListener(errorListener);
            }
            adapter.addFooterView(footerView);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }

    }

    /**
     * 获取底部View状态
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {

        // Normal is the result when there is no footer or the adapter does not match.
        LoadingFooter.State state = LoadingFooter.State.Normal;

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if (outerAdapter == null || !(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return state;
        }

        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter)outerAdapter;

        if (adapter.getFooterViewsCount() > 0) {
            LoadingFooter footerView = (LoadingFooter)adapter.getFooterView();
            state = footerView.getState();
        }
        return state;
    }

    /**
     * 已有FooterView时设置其状态
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();

        if (outerAdapter == null || !(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }

        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter)outerAdapter;

        // Unlike the first method, this never creates a footer and never checks the page count.
        if (adapter.getFooterViewsCount() > 0) {
            LoadingFooter footerView = (LoadingFooter)adapter.getFooterView();
            footerView.setState(state);
        }
    }
}
