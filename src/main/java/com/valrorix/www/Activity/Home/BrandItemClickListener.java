/*
 * Opens search results for the brand tapped in HomeBuyBigActivity's brand list.
 */
package com.valrorix.www.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valrorix.www.Activity.Detail.SearchResultActivity;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
	final HomeBuyBigActivity activity;

	BrandItemClickListener(HomeBuyBigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(activity.getApplicationContext(),
				SearchResultActivity.class);
		Bundle bundle = new Bundle();
		// The search uses type "5", the brand id as the param and an empty word. position indexes
		// activity.brandInfo, so brandInfo must hold the list shown on screen, which setListImage
		// guarantees.
		bundle.putString("type", "5");
		bundle.putString("param", activity.brandInfo.getBrandInfo()
				.get(position).getBrandId());
		bundle.putString("word", "");
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
