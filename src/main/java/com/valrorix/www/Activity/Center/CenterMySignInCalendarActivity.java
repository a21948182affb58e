/*
 * Shows a read-only sign-in calendar for the current month. getCalender takes today's year, month
 * and day using the unpadded "yyyy-M-d" format. getData then requests user/sign-list for that date
 * behind a progress dialog. showCalendar puts a CalendarAdapter built from the result into the
 * grid and writes its year and month into the title view. Both offsets stay at 0 in this class, so
 * only the month of the base date is shown.
 */
package com.valrorix.www.Activity.Center;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.SignInData;
import adapters.CalendarAdapter;
import com.valrorix.www.nsyh001project.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CenterMySignInCalendarActivity extends ActivityBase {

    private GridView calendarGrid;
    private TextView dateShowText;
    private GridView signGrid;
    private String timeStamp = "";
    private CalendarAdapter calendarAdapter = null;
    private int monthOffset = 0;
    private int yearOffset = 0;
    private int baseYear = 0;
    private int baseMonth = 0;
    private int baseDay = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addViewFillInRoot(R.layout.activity_c_mysignincalendar);
        this.setNavTitleText("签到日历");
        this.setNavBackButton();
        this.findViewById();
        this.initView();
    }

    @Override
    protected void findViewById() {
        calendarGrid = (GridView) this.findViewById(R.id.cGVCalendar);
        dateShowText = (TextView) this.findViewById(R.id.cTVdateshow);
    }

    @Override
    protected void initView() {
        // getCalender must run first, because getData sends the base date it fills in.
        this.getCalender();
        this.getData();
    }

    public void getCalender() {
        Date today = new Date();
        timeStamp = new SimpleDateFormat("yyyy-M-d").format(today);
        // Splitting the unpadded date on "-" gives year, month and day. For example, Y-11-5 gives
        // month 11 and day 5.
        this.baseYear = Integer.parseInt(this.timeStamp.split("-")[0]);
        this.baseMonth = Integer.parseInt(this.timeStamp.split("-")[1]);
        this.baseDay = Integer.parseInt(this.timeStamp.split("-")[2]);
        calendarGrid = (GridView) this.findViewById(R.id.cGVCalendar);
        signGrid = (GridView) this.findViewById(R.id.cGVsignview);
    }

    public void getData() {
        dialog = DialogProgress.creatRequestDialog(this, "");
        this.dialog.show();
        SignInCalendarLoadTask task = new SignInCalendarLoadTask(this, "user/sign-list", this, true, true, SignInData.class);
        // The timestamp is the base date as an unpadded "year-month-day" string.
        task.addParam("timeStamp", this.baseYear + "-" + this.baseMonth + "-" + this.baseDay);
        task.execute();
    }

    public void showCalendar(SignInData signInData) {
        // Zero offsets make the adapter show the base date's own month.
        calendarAdapter = new CalendarAdapter(this, this.getResources(), this.monthOffset, this.yearOffset, this.baseYear, this.baseMonth, this.baseDay, signInData);
        this.calendarGrid.setAdapter(this.calendarAdapter);
        addTextToTopTextView(dateShowText);
    }

    /**
     * Reads the year and month from calendarAdapter, so it only works after showCalendar has
     * assigned it.
     */
    public void addTextToTopTextView(TextView view) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(calendarAdapter.getShowYear()).append("年")
                .append(calendarAdapter.getShowMonth()).append("月").append(
                "\t");
        view.setText(textDate);
        // The title colour comes from the black colour in the com.dreamsxuan.www resource class.
        view.setTextColor(getResources()
                .getColor(com.dreamsxuan.www.R.color.black));
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
