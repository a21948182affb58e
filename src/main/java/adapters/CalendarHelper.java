/*
 * Calendar helpers for one month: a leap-year test, the month's day count and the weekday of its
 * first day. The last two results are also stored in fields, so each call overwrites them.
 */
package adapters;

import java.util.Calendar;

/**
 * 日期工具类
 */

public class CalendarHelper {

    private int daysOfMonth = 0;        //某月的天数
    private int weekday = 0;       //某月第一天为星期几

    //根据year返回一个boolean值,指示是否闰年
    public boolean isLeapYear(int year) {
        // For example, 2000 passes the first test, 2024 passes the second, and 1900 passes
        // neither.
        return (year % 100 == 0 && year % 400 == 0)
                || (year % 100 != 0 && year % 4 == 0);
    }

    //根据 isLeapYear 判断返回 daysOfMonth
    public int getDaysOfMonth(boolean isLeapYear, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;

            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;

            case 2:
                if (isLeapYear) {
                    daysOfMonth = 29;
                } else {
                    daysOfMonth = 28;
                }
        }
        // A month outside 1–12 matches no case, so the previously stored value is returned, which
        // is 0 before any call.
        return daysOfMonth;
    }


    public int getWeekdayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1. DAY_OF_WEEK is 1 for Sunday, so
        // subtracting 1 gives 0 for Sunday through 6 for Saturday.
        c.set(year, month - 1, 1);
        weekday = c.get(Calendar.DAY_OF_WEEK) - 1;

        return weekday;
    }
}
