/*
 * Shows the user's sign-in calendar. initView takes today's year, month and day as the base date,
 * and getData requests user/sign-list for that date. showCalendar then builds a CalendarAdapter
 * from the result and titles the grid. The left and right month texts shift monthOffset, and
 * getMonthCalender works out the target year and month. It requests data for past and current
 * months and refuses future ones. The sign-in text posts to user/user-sign, and the calendar icon
 * opens CenterMySignInCalendarActivity.
 */
package com.valrorix.www.Activity.Center;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.DataUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Entity.Center.Login.TodaySignData;
import com.valrorix.www.Entity.Center.SignInData;
import adapters.CalendarAdapter;
import com.valrorix.www.nsyh001project.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CenterMySignInActivity extends ActivityBase implements View.OnClickListener {

    private TextView dateShowText;
    private TextView signInText;
    private ImageView calendarIcon;
    private GridView calendarGrid;
    private CalendarAdapter calendarAdapter = null;
    private TextView topTitleText = null;
    private TextView leftMonthText;
    private TextView rightMonthText;
    /**
     * Number of months away from the base month, negative for the past. The arrows change it, and
     * getMonthCalender undoes the change when the target month is in the future.
     */
    private int monthOffset = 0;
    private int yearOffset = 0;
    private int baseYear = 0;
    private int baseMonth = 0;
    private int baseDay = 0;
    private String todayStamp = "";
    private int signDay = 0;
    TextView signNumberText;
    GridView signGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addViewFillInRoot(R.layout.activity_c_mysignin);
        this.setNavTitleText(this.getString(R.string.center_personal_title_mysignin));
        this.setNavBackButton();
        this.findViewById();
        this.initView();
    }

    @Override
    protected void findViewById() {
        calendarGrid = (GridView) this.findViewById(R.id.cGVCalendar);
        dateShowText = (TextView) this.findViewById(R.id.cTVdateshow);
        leftMonthText = (TextView) this.findViewById(R.id.cTVleftMonth);
        leftMonthText.setOnClickListener(this);
        rightMonthText = (TextView) this.findViewById(R.id.cTVrightMonth);
        rightMonthText.setOnClickListener(this);
        signInText = (TextView) this.findViewById(R.id.cTVsignin);
        signInText.setOnClickListener(this);
        this.signNumberText = (TextView) this.findViewById(R.id.cTVshowSignNumber);
        signGrid = (GridView) this.findViewById(R.id.cGVsignview);
        calendarIcon = (ImageView) this.findViewById(R.id.cIVcalender);
        calendarIcon.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        Date today = new Date();
        // The "yyyy-M-d" pattern does not pad with zeros, so splitting on "-" gives plain numbers.
        // For example, Y-3-9 gives month 3 and day 9.
        todayStamp = new SimpleDateFormat("yyyy-M-d").format(today);
        this.baseYear = Integer.parseInt(this.todayStamp.split("-")[0]);
        this.baseMonth = Integer.parseInt(this.todayStamp.split("-")[1]);
        this.baseDay = Integer.parseInt(this.todayStamp.split("-")[2]);
        calendarGrid = (GridView) this.findViewById(R.id.cGVCalendar);
        this.getData();
    }

    /**
     * Reads the year and month from calendarAdapter, so it may only be called after showCalendar
     * has created the adapter.
     */
    public void addTextToTopTextView(TextView view) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(calendarAdapter.getShowYear()).append("年")
                .append(calendarAdapter.getShowMonth()).append("月").append(
                "\t");
        view.setText(textDate);
        view.setTextColor(getResources().getColor(R.color.nsTextColorWhite));
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cTVrightMonth:
                // Each arrow tap moves exactly one month, and getMonthCalender decides whether
                // that month can be shown.
                this.monthOffset++;
                this.getMonthCalender();
                break;
            case R.id.cTVleftMonth:
                this.monthOffset--;
                this.getMonthCalender();
                break;
            case R.id.cTVsignin:
                this.setSignin();
                break;
            case R.id.cIVcalender:
                this.activityJump(CenterMySignInCalendarActivity.class, false, true);
                break;
        }
    }

    public void setSignin() {
        SignInTask task = new SignInTask(this, "user/user-sign", this, true, true, TodaySignData.class);
        task.execute();
    }

    @Override
    public void showToast(String s) {
        // Routes the base class toast through NoticeUtils.mustToast.
        NoticeUtils.mustToast(this, s);
    }

    public void getData() {
        dialog = DialogProgress.creatRequestDialog(this, "");
        this.dialog.show();
        SignInLoadTask task = new SignInLoadTask(this, "user/sign-list", this, true, true, SignInData.class);
        // Sent as an unpadded "year-month-day" string built from the base date fields.
        task.addParam("timeStamp", this.baseYear + "-" + this.baseMonth + "-" + this.baseDay);
        task.execute();
    }

    public void showCalendar(SignInData signInData) {
        // A new adapter is built for every result, from the current offsets and the base date.
        calendarAdapter = new CalendarAdapter(this, this.getResources(), this.monthOffset, this.yearOffset, this.baseYear, this.baseMonth, this.baseDay, signInData);
        this.calendarGrid.setAdapter(this.calendarAdapter);
        addTextToTopTextView(dateShowText);
    }

    /**
     * 获取月历
     */
    public void getMonthCalender() {
        int nowShowYear = this.baseYear + this.yearOffset;
        int nowShowMonth = this.baseMonth + this.monthOffset;
        int getShowYear = 0;
        int getShowMonth = 0;
        // For a positive month count, 12 maps to December of the year before. For example, with
        // base month 3 and monthOffset 9, the count is 12, giving month 12 of the base year. A
        // count of 14 gives month 2 of the next year.
        if (nowShowMonth > 0) {
            if (nowShowMonth % 12 == 0) {
                getShowYear = this.baseYear + nowShowMonth / 12 - 1;
                getShowMonth = 12;
            } else {
                getShowYear = this.baseYear + nowShowMonth / 12;
                getShowMonth = nowShowMonth % 12;
            }
        } else {
            // For a count of zero or below, Java's truncating division and remainder are corrected
            // by adding 12. For example, base month 3 with monthOffset -4 gives -1, which becomes
            // month 11 of the previous year. A count of -12 gives month 12 two years back.
            getShowYear = this.baseYear - 1 + nowShowMonth / 12;
            getShowMonth = nowShowMonth % 12 + 12;
            if (getShowMonth % 12 == 0) {

            }
        }
        // Months in earlier years are requested with a timestamp that DataUtils.getTimeStamp
        // computes from a "year-month" string.
        if (getShowYear < this.baseYear) {
            SignInContinuousTask task = new SignInContinuousTask(this, "user/sign-list", this, true, true, SignInData.class);
            task.addParam("timeStamp", DataUtils.getTimeStamp(Integer.parseInt(String.valueOf(getShowYear)) + "-" + Integer.parseInt(String.valueOf(getShowMonth))));
            task.execute();
        } else if (getShowYear == this.baseYear) {
            // Months of the current year up to the base month are requested with a "year-month-1"
            // string, which is the first day of that month.
            if (getShowMonth <= this.baseMonth) {
                SignInMonthTask task = new SignInMonthTask(this, "user/sign-list", this, true, true, SignInData.class);
                task.addParam("timeStamp", Integer.parseInt(String.valueOf(getShowYear)) + "-" + Integer.parseInt(String.valueOf(getShowMonth)) + "-" + 1);
                task.execute();
            } else {
                NoticeUtils.mustToast(this, "对不起，该月没有签到数据！");
                // Stepping the offset back keeps the user on the last allowed month, so the next
                // right tap asks for the same future month again instead of skipping further
                // ahead.
                this.monthOffset--;
            }
        } else {
            NoticeUtils.mustToast(this, "对不起，该月没有签到数据！");
            this.monthOffset--;
        }
    }

}
