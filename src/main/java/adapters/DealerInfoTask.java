/*
 * Converts a Gregorian date to lunar-calendar text by counting days from a fixed base date, then
 * walking the packed table lunarInfo year by year and month by month, with the leap month placed
 * after its regular month. The private helpers all read the same entry at index y - 1900.
 * getLunarDate also stores the year's leap month in leapMonth and can return a solar or lunar
 * holiday name instead of the day. animalsYear and cyclical work from the year number alone.
 */
package adapters;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 农历工具类：公历日期转农历日期、生肖、天干地支（1900-2049年）
 */
public class DealerInfoTask {

    /**
     * 最近一次 getLunarDate 所在农历年闰哪个月（1-12），不闰为 0
     */
    public int leapMonth = 0;

    private static final String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    private static final String[] lunarMonthName = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    /**
     * 每年一个数：低4位是闰月月份，第5-16位是1-12月的大小（1为30天），第17位是闰月的大小。
     * 与官方农历一致（如1987年闰六月、2033年闰十一月）
     */
    private static final long[] lunarInfo = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0};

    /** 公历节日，月日 */
    private static final String[] solarHoliday = {"0101 元旦", "0214 情人节", "0308 妇女节", "0501 劳动节", "0601 儿童节", "1001 国庆节", "1225 圣诞节"};
    /** 农历节日，月日 */
    private static final String[] lunarHoliday = {"0101 春节", "0115 元宵", "0505 端午", "0707 七夕", "0815 中秋", "0909 重阳", "1208 腊八"};

    /**
     * Starts at 348 (twelve 29-day months) and adds one for each set bit from 0x8000 down to 0x10,
     * then adds the leap month's length. The loop stops before 0x8, so the leap-month nibble is
     * never counted. y must lie in 1900..2049, the table's 150 entries.
     */
    private static int yearDays(int y) {
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            if ((lunarInfo[y - 1900] & i) != 0) {
                sum += 1;
            }
        }
        return sum + leapDays(y);
    }

    private static int leapDays(int y) {
        if (leapMonthOf(y) != 0) {
            return (lunarInfo[y - 1900] & 0x10000) != 0 ? 30 : 29;
        }
        return 0;
    }

    private static int leapMonthOf(int y) {
        return (int) (lunarInfo[y - 1900] & 0xf);
    }

    /**
     * Month m maps to bit 0x10000 >> m, so month 1 tests 0x8000 and month 12 tests 0x10, which are
     * the same bits yearDays counts.
     */
    private static int monthDays(int y, int m) {
        return (lunarInfo[y - 1900] & (0x10000 >> m)) == 0 ? 29 : 30;
    }

    /**
     * The prefix comes from the tens digit and the suffix from the units digit, with units 0
     * mapped to index 9 (十): 1 gives 初一, 15 gives 十五, 21 gives 廿一.
     */
    private static String chinaDayString(int day) {
        String[] chineseTen = {"初", "十", "廿", "卅"};
        int n = day % 10 == 0 ? 9 : day % 10 - 1;
        // The general rule would give 十十, 廿十 and 卅十, so these three days are returned directly.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return chineseTen[day / 10] + chineseNumber[n];
    }

    /**
     * 生肖
     */
    public String animalsYear(int year) {
        String[] animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
        // Adding 12 before the second modulo keeps the index non-negative; 2016 gives 2012 % 12 =
        // 8, which is 猴.
        return animals[((year - 4) % 12 + 12) % 12];
    }

    /**
     * 天干地支纪年，如 2016 为丙申
     */
    public String cyclical(int year) {
        String[] gan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
        String[] zhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
        // For 2016: (116 + 36) % 60 = 32, then 32 % 10 = 2 gives 丙 and 32 % 12 = 8 gives 申.
        int num = ((year - 1900 + 36) % 60 + 60) % 60;
        return gan[num % 10] + zhi[num % 12];
    }

    /**
     * 公历 year-month-day 对应的农历：初一返回月名（如"正月"），其余返回日（如"初二"）。
     * 月、日可越界（如 month 为 0 或 13），按日历顺延。isday 为 false 时节日返回节日名。
     */
    public String getLunarDate(int year, int month, int day, boolean isday) {
        // UTC with cleared fields makes the millisecond difference a whole number of days, with no
        // daylight-saving or time-of-day remainder.
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(1900, 0, 31);
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        date.clear();
        // Calendar is lenient by default, so an out-of-range month or day rolls over, and
        // solarMonth and solarDay are read back normalized.
        date.set(year, month - 1, day);
        int solarMonth = date.get(Calendar.MONTH) + 1;
        int solarDay = date.get(Calendar.DAY_OF_MONTH);
        int offset = (int) ((date.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);

        int iYear;
        int daysOfYear = 0;
        // Reaching exactly 0 leaves iYear already advanced, which is right because the date is
        // then day 1 of that year. A negative result means the last year subtracted holds the
        // date, so it is added back.
        for (iYear = 1900; iYear < 2050 && offset > 0; iYear++) {
            daysOfYear = yearDays(iYear);
            offset -= daysOfYear;
        }
        if (offset < 0) {
            offset += daysOfYear;
            iYear--;
        }
        leapMonth = leapMonthOf(iYear);
        boolean leap = false;
        int iMonth;
        int daysOfMonth = 0;
        for (iMonth = 1; iMonth < 13 && offset > 0; iMonth++) {
            // On first reaching the month after the leap month, the counter is pulled back and the
            // leap length is used. The next pass counts the regular month and clears leap.
            if (leapMonth > 0 && iMonth == leapMonth + 1 && !leap) {
                --iMonth;
                leap = true;
                daysOfMonth = leapDays(iYear);
            } else {
                daysOfMonth = monthDays(iYear, iMonth);
            }
            offset -= daysOfMonth;
            if (leap && iMonth == leapMonth + 1) {
                leap = false;
            }
        }
        // Exactly 0 at the leap boundary: if the leap month was subtracted last, the date is day 1
        // of the next month, so leap is cleared. Otherwise the date is day 1 of the leap month.
        if (offset == 0 && leapMonth > 0 && iMonth == leapMonth + 1) {
            if (leap) {
                leap = false;
            } else {
                leap = true;
                --iMonth;
            }
        }
        // The date lies in the last month subtracted, so that month's days are restored; leap
        // still describes that month.
        if (offset < 0) {
            offset += daysOfMonth;
            --iMonth;
        }
        int lunarMonth = iMonth;
        int lunarDay = offset + 1;

        // Solar holidays are checked first and win on overlap. Keys are MMdd, so October 1 gives
        // "1001", and substring(5) drops the key and its space.
        if (!isday) {
            String solarKey = String.format(Locale.US, "%02d%02d", solarMonth, solarDay);
            for (String holiday : solarHoliday) {
                if (holiday.startsWith(solarKey)) {
                    return holiday.substring(5);
                }
            }
            if (!leap) {
                String lunarKey = String.format(Locale.US, "%02d%02d", lunarMonth, lunarDay);
                for (String holiday : lunarHoliday) {
                    if (holiday.startsWith(lunarKey)) {
                        return holiday.substring(5);
                    }
                }
            }
        }
        if (lunarDay == 1) {
            return (leap ? "闰" : "") + lunarMonthName[lunarMonth - 1] + "月";
        }
        return chinaDayString(lunarDay);
    }
}
