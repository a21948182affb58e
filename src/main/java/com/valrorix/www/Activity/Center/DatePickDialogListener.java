/*
 * Handles a click in the date dialog of CenterBankTransferActivity by storing the picked date in
 * the activity's calendar, writing it into chooseTime and closing the dialog.
 */
package com.valrorix.www.Activity.Center;

import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickDialogListener implements DialogInterface.OnClickListener {
    final CenterBankTransferActivity activity;

    DatePickDialogListener(CenterBankTransferActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // A fresh instance replaces the activity's calendar, so its time of day is the current
        // time; only the date part is formatted below.
        this.activity.calendar = Calendar.getInstance();
        // Calendar.set and DatePicker.getMonth both use zero-based months, so month index 2
        // formats as "03".
        this.activity.calendar.set(this.activity.datePicker.getYear(), this.activity.datePicker.getMonth(), this.activity.datePicker.getDayOfMonth());
        this.activity.chooseTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(this.activity.calendar.getTime()));
        dialog.dismiss();
    }
}
