/*
 * Captures a text row's position in SortContentListAdapter and passes it to the adapter's
 * recycleItemClick on tap; that callback must be non-null.
 */
package app.sort.ui;

import android.view.View;

class ContentTextClickListener implements View.OnClickListener {
    final SortContentListAdapter adapter;
    final int position;

    ContentTextClickListener(SortContentListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.recycleItemClick.onItemClick(position);
    }
}
