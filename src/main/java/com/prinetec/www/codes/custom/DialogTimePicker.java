/*
 * Shows an AlertDialog holding a DatePicker and writes the chosen date into a TextView as
 * year-month-day. dateTimePicKDialog inflates the layout, seeds the picker through init and
 * registers this object as the picker's date listener, so each date change goes through
 * onDateChanged, which pushes the picker back to today whenever a future day is picked. The picker
 * field is set only by dateTimePicKDialog, so the listener methods rely on it having run first.
 * spliteString is a standalone string helper that shares no state with the rest.
 */
package com.prinetec.www.codes.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dreamsxuan.www.R;

import java.util.Calendar;

/**
 * 日期时间选择
 */
public class DialogTimePicker implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    private DatePicker datePicker;
    String dateTime;
    private AlertDialog ad;
    private String initDateTime;
    private Activity activity;

    public DialogTimePicker(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;

    }

    /**
     * With a non-empty initial string the picker starts at the parsed date; otherwise it starts
     * today, and initDateTime is rebuilt from today's fields so it can serve as the dialog title.
     */
    public void init(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        if (!(null == initDateTime || "".equals(initDateTime))) {
            calendar = this.getCalendarByInintData(initDateTime);
        } else {
            initDateTime = calendar.get(Calendar.YEAR) + "-"
                    + calendar.get(Calendar.MONTH) + "-"
                    + calendar.get(Calendar.DAY_OF_MONTH);
        }

        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);

    }

    public AlertDialog dateTimePicKDialog(final TextView inputDate) {
        LinearLayout dateTimePickerView = (LinearLayout) activity
                .getLayoutInflater()
                .inflate(R.layout.dialog_time, null);
        datePicker = (DatePicker) dateTimePickerView.findViewById(R.id.datepicker);
        datePicker.setBackgroundResource(R.color.maincolor);
        init(datePicker);
        ad = new AlertDialog.Builder(activity)
                .setTitle(initDateTime)
                .setView(dateTimePickerView)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // DatePicker months count from 0, so one is added before formatting.
                        dateTime = datePicker.getYear() + "-"
                                + (datePicker.getMonth() + 1) + "-"
                                + datePicker.getDayOfMonth();
                        inputDate.setText(dateTime);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Cancelling clears the target field instead of leaving its old text.
                        inputDate.setText("");
                    }
                }).show();

        // Runs the future-date check once on the seeded date; the zero arguments are ignored
        // because only the picker's own fields are read.
        onDateChanged(datePicker, 0, 0, 0);

        return ad;
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        onDateChanged(datePicker, 0, 0, 0);
    }

    @Override
    public void onDateChanged(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
        // Re-initialising the picker to today also registers this listener again.
        if (this.isDateAfter(dp)) {
            Calendar calendar = Calendar.getInstance();
            dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), this);
        }
    }

    private boolean isDateAfter(DatePicker view) {
        Calendar calendar = Calendar.getInstance();
        Calendar notBefore = Calendar.getInstance();
        // Compares midnight of the picked day with the current moment, so any day after today
        // counts as after, while today itself does not.
        notBefore.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0,
                0, 0);
        return notBefore.after(calendar);

    }

    private Calendar getCalendarByInintData(String initDateTime) {
        Calendar calendar = Calendar.getInstance();
        // Expects three '-'-separated integer parts; each is trimmed and passed straight to
        // Calendar.set as year, month and day.
        String[] date = initDateTime.split("-");

        calendar.set(Integer.valueOf(date[0].trim()).intValue(),
                Integer.valueOf(date[1].trim()).intValue(), Integer
                        .valueOf(date[2].trim()).intValue());
        return calendar;
    }

    public static String spliteString(String srcStr, String pattern, String indexOfstr, String frontOrBack) {
        String result = "";
        int loc = -1;
        // Both mode strings are compared ignoring case: "index" picks the first match and anything
        // else the last; "front" keeps the text before it and anything else the text after. With
        // no match the result is empty. For example ("a-b-c", "-", "index", "back") gives "b-c".
        if (indexOfstr.equalsIgnoreCase("index")) {
            loc = srcStr.indexOf(pattern); // 取得字符串第一次出现的位置
        } else {
            loc = srcStr.lastIndexOf(pattern); // 最后一个匹配串的位置
        }

        if (frontOrBack.equalsIgnoreCase("front")) {
            if (loc != -1)
                result = srcStr.substring(0, loc); // 截取子串
        } else {
            // Skips past the whole match, so only the text after the pattern is returned.
            if (loc != -1)
                result = srcStr.substring(loc + pattern.length(), srcStr.length()); // 截取子串
        }
        return result;
    }

}
