/*
 * Builds a 6-by-7 month grid for a sign-in calendar. Each of the 42 cells holds a "day.lunar"
 * string, covering the tail of the previous month, the whole target month and the head of the
 * next. The constructors resolve the target year and month. getCalendar then asks CalendarHelper
 * for the leap year flag, month length and first weekday, and fillDays fills dayLabels and the
 * header fields. getView colours each cell: gray outside the month, black inside, white background
 * for today, and main colour with white text for days in the sign-in list.
 */
package adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.nsyh001project.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarAdapter extends BaseAdapter {

    private boolean leapYear = false;// 是否为闰年
    private int daysInMonth = 0; // 一月多少天
    private int firstWeekday = 0; // 1号位于周几
    private int prevMonthDays = 0;// 传递过来的月份的前一个月有多少天
    private String[] dayLabels = new String[7 * 6];// 一个gridview中的日期存入此数组中
    private CalendarHelper calendarUtil = null;// 自定义工具类
    private DealerInfoTask lunarUtil = null;// 自定义农历工具类
    private Resources resources = null;// 资源
    private Drawable dayBackground = null;// 日期数字背景联动

    private String yearText = "";// 年份
    private String monthText = "";// 月份
    private String dayText = "";// 这一天

    /**
     * The pattern has no zero padding, so the split parts of sysDate equal String.valueOf of plain
     * ints, which fillDays relies on to find today. For example, a month of three gives "3", not
     * "03".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");// 日期格式

    /**
     * Stays -1 unless fillDays meets the current system day, so months other than the current one
     * mark no cell as today.
     */
    private int todayIndex = -1;// 今天应当在数组中的位置

    private Context context;

    /**
     * Holds each sign day plus one. It is null when the sign-in data has no list, and getView
     * treats that as no marked days.
     */
    private int[] schDateTagFlag = null;// 记录日程安标识数组
    private String showYear = "";// 用于在头部显示的年份
    private String showMonth = "";// 用于在头部显示的月份
    private String animalsYear = "";
    private String leapMonth = "";// 闰哪一个月
    private String cyclical = "";// 天干地支

    // 系统当前时间
    private String sysDate = "";
    private String sys_year = "";
    private String sys_month = "";
    private String sys_day = "";

    /**
     * Both other constructors chain here first, so the system year, month and day strings exist
     * before fillDays compares against them.
     */
    public CalendarAdapter() {
        // 获取系统时间
        sysDate = dateFormat.format(new Date());
        sys_year = sysDate.split("-")[0];
        sys_month = sysDate.split("-")[1];
        sys_day = sysDate.split("-")[2];

    }

    public CalendarAdapter(Context context, Resources rs, int jumpMonth,
                           int jumpYear, int year_c, int month_c, int day_c, SignInData signInData) {
        this();
        this.context = context;
        calendarUtil = new CalendarHelper();
        lunarUtil = new DealerInfoTask();
        resources = rs;

        if (signInData.getSignList() != null) {
            schDateTagFlag = new int[signInData.getSignList().size()];
            for (int i = 0; i < signInData.getSignList().size(); i++) {
                SignInData.signList signList = signInData.getSignList().get(i);
                // Stored one above the sign day. getView compares it with position - firstWeekday
                // + 2, so sign day 5 marks the cell of day 5 (firstWeekday + 4).
                schDateTagFlag[i] = signList.getSignDay() + 1;
            }
        }

        int stepYear = year_c + jumpYear;
        int stepMonth = month_c + jumpMonth;
        // The target month is month_c plus the swipe offset, folded into 1 to 12. Example: month_c
        // 12 with jumpMonth 2 gives 14, so the year is year_c + 1 and the month 2. Month_c 11 with
        // jumpMonth 1 gives 12, which takes the multiple-of-12 branch and keeps year_c with month
        // 12.
        if (stepMonth > 0) {
            // 往下一个月滑动
            if (stepMonth % 12 == 0) {
                stepYear = year_c + stepMonth / 12 - 1;
                stepMonth = 12;
            } else {
                stepYear = year_c + stepMonth / 12;
                stepMonth = stepMonth % 12;
            }
        } else {
            // 往上一个月滑动
            stepYear = year_c - 1 + stepMonth / 12;
            // For zero or negative sums, integer division truncates toward zero. Month_c 1 with
            // jumpMonth -1 gives 0, so the year is year_c - 1 and the month 0 % 12 + 12 = 12. A
            // sum of -12 gives year_c - 2 and month 12.
            stepMonth = stepMonth % 12 + 12;
            if (stepMonth % 12 == 0) {

            }
        }

        yearText = String.valueOf(stepYear);
        monthText = String.valueOf(stepMonth);
        dayText = String.valueOf(day_c);

        getCalendar(Integer.parseInt(yearText), Integer.parseInt(monthText));
    }

    public CalendarAdapter(Context context, Resources rs, int year_c,
                           int month_c, int day_c) {
        this();

        this.context = context;
        calendarUtil = new CalendarHelper();
        lunarUtil = new DealerInfoTask();
        resources = rs;

        yearText = String.valueOf(year_c);
        monthText = String.valueOf(month_c);
        dayText = String.valueOf(day_c);

        getCalendar(Integer.parseInt(yearText), Integer.parseInt(monthText));
    }

    @Override
    public int getCount() {
        return dayLabels.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On first inflate, the cell's original background is saved as the view tag. Every bind
        // restores it first, so a recycled cell loses any today or sign-day highlight from its old
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.calendar_item, null);
            convertView.setTag(convertView.findViewById(R.id.tvtext).getBackground());
        }

        TextView tv = (TextView) convertView.findViewById(R.id.tvtext);
        // Every dayLabels entry has the form "day.lunar", so the part before the first dot is the
        // bold day number. The dot is escaped because split takes a regex.
        String d = dayLabels[position].split("\\.")[0];
        String dv = dayLabels[position].split("\\.")[1];

        SpannableString sp = new SpannableString(d);
        sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, d.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);

        // These defaults are overridden in order: month cells turn black, today gets a white
        // background, and the sign-day check runs last, so it wins over today.
        tv.setTextColor(Color.GRAY);
        tv.setBackgroundDrawable((Drawable) convertView.getTag());

        // 当前月信息显示
        if (position < daysInMonth + firstWeekday && position >= firstWeekday) {
            tv.setTextColor(Color.BLACK);// 当月字体设黑显示
            dayBackground = resources
                    .getDrawable(R.color.nsTextColorWhite);
        }

        if (todayIndex == position) {// 把今天的日期背景设为白色
            dayBackground = resources
                    .getDrawable(R.color.white);
            tv.setBackgroundDrawable(dayBackground);
            tv.setTextColor(Color.BLACK);
        }

        // Every stored flag is compared with this cell; duplicate sign days just apply the same
        // colours again.
        if (schDateTagFlag != null && schDateTagFlag.length > 0) {
            for (int i = 0; i < schDateTagFlag.length; i++) {
                if (schDateTagFlag[i] == position - firstWeekday + 2) {
                    dayBackground = resources.getDrawable(R.color.nsMainColor);
                    tv.setBackgroundDrawable(dayBackground);
                    tv.setTextColor(Color.WHITE);
                }
            }
        }

        return convertView;
    }

    // 得到某年的某月的天数且这月的第一天是星期几
    public void getCalendar(int year, int month) {
        // All four fields must be set before fillDays, which reads them. Both constructors call
        // this once with the resolved year and month.
        leapYear = calendarUtil.isLeapYear(year); // 是否为闰年
        daysInMonth = calendarUtil.getDaysOfMonth(leapYear, month); // 某月的总天数
        firstWeekday = calendarUtil.getWeekdayOfMonth(year, month); // 某月第一天为星期几
        prevMonthDays = calendarUtil.getDaysOfMonth(leapYear, month - 1);// 上一个月的总天数
        fillDays(year, month);
    }

    // 填充一个月日期数组dayLabels[]

    private void fillDays(int year, int month) {
        int nextMonthDay = 1;
        // 7 * 6，一共6行7列
        for (int i = 0; i < dayLabels.length; i++) {
            // 计算第一行
            if (i < firstWeekday) {
                // The previous month's last firstWeekday days fill the first cells. With 30 days
                // and firstWeekday 3, temp is 28 and cells 0 to 2 get 28, 29 and 30.
                int temp = prevMonthDays - firstWeekday + 1;
                String day_lunar = lunarUtil.getLunarDate(year, month - 1, temp
                        + i, false);
                dayLabels[i] = (temp + i) + "." + day_lunar;
            }
            // 填充当月日期
            else if (i < daysInMonth + firstWeekday) {
                // Day number for cell i. Today is found by comparing this string with sys_day,
                // together with the year and month strings.
                String day = String.valueOf(i - firstWeekday + 1);
                String day_lunar = lunarUtil.getLunarDate(year, month, i
                        - firstWeekday + 1, false);
                dayLabels[i] = (i - firstWeekday + 1) + "." + day_lunar;
                // 对日期进行判断，如果是今日则将其复制给todayIndex
                if (sys_year.equals(String.valueOf(year))
                        && sys_month.equals(String.valueOf(month))
                        && sys_day.equals(day)) {
                    LogUtils.w(i + "");
                    todayIndex = i;
                }
                // These header values are the same for every cell of the month and are rewritten
                // on each pass through this branch.
                setShowYear(String.valueOf(year));
                setShowMonth(String.valueOf(month));
                setAnimalsYear(lunarUtil.animalsYear(year));
                setLeapMonth(lunarUtil.leapMonth == 0 ? "" : String
                        .valueOf(lunarUtil.leapMonth));
                setCyclical(lunarUtil.cyclical(year));

            }
            // 剩余的用下一个月的前几天补全
            else {
                // Cells after the month count up from 1 in the next month. With firstWeekday 3 and
                // 30 days, cell 33 gets 1 and cell 41 gets 9.
                String day = lunarUtil.getLunarDate(year, month + 1,
                        nextMonthDay, false);
                dayLabels[i] = nextMonthDay + "." + day;
                nextMonthDay++;
            }
        }
        // 拼接日历字符串
        String abc = "";
        for (int i = 0; i < dayLabels.length; i++) {
            abc = abc + dayLabels[i] + ":";
        }
    }

    public void matchScheduleDate(int year, int month, int day) {

    }

    // 当外部点击每一个item时候能够知道其日期
    public String getDateByClickItem(int position) {
        // Returns the raw "day.lunar" text for a cell, padding cells from neighbouring months
        // included.
        return dayLabels[position];
    }

    // 返回日历的开始日期
    public int getStartPositon() {
        // The first target-month position shifted by 7. With firstWeekday 3 and 30 days, start is
        // 10 and getEndPosition gives 3 + 30 + 7 - 1 = 39.
        return firstWeekday + 7;
    }

    // 返回日历的结束日期
    public int getEndPosition() {
        return (firstWeekday + daysInMonth + 7) - 1;
    }

    public String getShowYear() {
        return showYear;
    }

    public void setShowYear(String showYear) {
        this.showYear = showYear;
    }

    public String getShowMonth() {
        return showMonth;
    }

    public void setShowMonth(String showMonth) {
        this.showMonth = showMonth;
    }

    public String getAnimalsYear() {
        return animalsYear;
    }

    public void setAnimalsYear(String animalsYear) {
        this.animalsYear = animalsYear;
    }

    public String getLeapMonth() {
        return leapMonth;
    }

    public void setLeapMonth(String leapMonth) {
        this.leapMonth = leapMonth;
    }

    public String getCyclical() {
        return cyclical;
    }

    public void setCyclical(String cyclical) {
        this.cyclical = cyclical;
    }
}
