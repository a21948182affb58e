/*
 * A span lookup that gives header and footer positions the configured span count so they fill a
 * row, while every other item takes one span.
 */
package com.valrorix.www.Widget.RecyclerView;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter,int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isHeader(position) || adapter.isFooter(position);
        // For example, with spanSize 3, a header at 0 returns 3 and an item at 1 returns 1.
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
