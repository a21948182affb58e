/*
 * Holds one row position of a SortContentAdapter and forwards it to the adapter's recycleItemClick
 * when the image is tapped.
 */
package app.sort.ui;

import android.view.View;

class SortImageClickListener implements View.OnClickListener {
    final SortContentAdapter adapter;
    final int position;

    SortImageClickListener(SortContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.recycleItemClick.onItemClick(position);
    }
}
