/*
 * Closes the full-size picture screen when tapped, after a short toast, through the activity held
 * by the pager adapter.
 */
package com.valrorix.www.Activity.Detail;

import android.view.View;
import android.widget.Toast;

class BigPicCloseClickListener implements View.OnClickListener {
    final BigPicActivity.DraweePagerAdapter adapter;

    BigPicCloseClickListener(BigPicActivity.DraweePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.activity.getBaseContext(), "wobeidianjile", Toast.LENGTH_SHORT).show();
        adapter.activity.finish();
    }
}
