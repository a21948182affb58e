/*
 * Handles taps on the sort menu list. It records the position on the fragment, marks it in the
 * menu adapter, scrolls that row to the top and loads the matching right-hand content.
 */
package com.valrorix.www.Fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.NoticeUtils;

class SortMenuItemClickListener implements AdapterView.OnItemClickListener {

    private final TabSortFragment fragment;

    SortMenuItemClickListener(final TabSortFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * smoothScrollToPositionFromTop exists only from API 11 (Honeycomb), which this annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        fragment.selectedPosition = position;
        NoticeUtils.toast(fragment.getContext(), "~TabCurrentSelect~" + fragment.selectedPosition);
        fragment.menuAdapter.setSelectPosition(position);
        // Redraws the rows so the new select position shows.
        fragment.menuAdapter.notifyDataSetChanged();
        // An offset of 0 puts the tapped row at the top edge of the list.
        fragment.menuListView.smoothScrollToPositionFromTop(position, 0);
        fragment.loadContentFragment(fragment.selectedPosition);
    }
}
