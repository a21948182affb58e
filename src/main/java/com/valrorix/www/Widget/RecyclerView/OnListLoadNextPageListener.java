/*
 * Callback invoked to load the next page, given a view.
 */
package com.valrorix.www.Widget.RecyclerView;

import android.view.View;

public interface OnListLoadNextPageListener{
    public void onLoadNextPage(View view);
}
