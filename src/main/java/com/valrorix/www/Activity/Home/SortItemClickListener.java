/*
 * When a category tile is tapped, builds a new grid adapter that marks that position as selected
 * and reloads the brands for that category.
 */
package com.valrorix.www.Activity.Home;

import android.view.View;
import android.widget.AdapterView;

import com.valrorix.www.Adapter.Home.SortListAdapter;

class SortItemClickListener implements AdapterView.OnItemClickListener {
	final HomeBuyBigActivity activity;

	SortItemClickListener(HomeBuyBigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.sortAdapter = new SortListAdapter(activity.sortList,
				activity.getApplicationContext(), position);
		// The same position is used for the selection and for the brand request, so the
		// highlighted tile and the listed brands match.
		activity.sortGrid.setAdapter(activity.sortAdapter);
		activity.getListPicData(position);
	}
}
