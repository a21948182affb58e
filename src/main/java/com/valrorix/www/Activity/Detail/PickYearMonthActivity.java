/*
 * Shows two picker views, fills them with zero-padded two-digit strings, and attaches a selection
 * listener to each that is given this activity.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrorix.www.Pager.PickerView;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class PickYearMonthActivity extends AppCompatActivity {
	private PickerView yearPicker, monthPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_year_month);
		yearPicker = (PickerView) findViewById(R.id.dPVyear);
		monthPicker = (PickerView) findViewById(R.id.dPVmonth);

		List<String> yearList = new ArrayList<>();
		List<String> monthList = new ArrayList<>();
		String month;
		// Yields ten entries, "00" to "09"; the fixed "0" prefix gives two digits only because i
		// stays below 10.
		for (int i = 0; i < 10; i++) {
			yearList.add("0" + i);
		}
		// Yields 60 entries, "00" to "59", padding single digits so each entry has two characters:
		// 7 becomes "07", 42 stays "42".
		for (int i = 0; i < 60; i++) {
			if (i < 10) {
				month = "0" + i;
			} else {
				month = "" + i;
			}
			monthList.add(month);
		}
		yearPicker.setData(yearList);
		yearPicker.setOnSelectListener(new PickYearMonthSelectListenerA(this));
		monthPicker.setData(monthList);
		monthPicker.setOnSelectListener(new PickYearMonthSelectListenerB(this));
	}
}
