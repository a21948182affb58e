/*
 * Handles a tap on a search-history row: it records the row position on the activity, fills the
 * search box with that row's title and puts the cursor at its end, runs search on the title, and
 * only afterwards stores selectId 1000, so search reads the value that was stored before.
 */
package com.valrorix.www.Activity.Sort;

import android.view.View;
import android.widget.AdapterView;

import app.data.PrefsHelper;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final SortSearchActivity activity;

    HistoryItemClickListener(SortSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPosition = position;
        activity.getSearchInput().setText(activity.localHistories.get(position).getTitle());
        activity.getSearchInput().setSelection(activity.localHistories.get(position).getTitle().length());
        activity.search(activity.localHistories.get(position).getTitle());
        PrefsHelper.setInt(activity.getApplicationContext(), "selectId", 1000);
    }
}
