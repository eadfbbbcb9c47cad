// Stand-in for persian.calendar.util.DateConverter (no registry serves it): a Jalali (Persian) <-> Gregorian
// date converter holding one date in both calendars, with Persian weekday and month names.
// Months are 1-12 in both calendars.
package persian.calendar.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateConverter {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    // Calendar.SUNDAY (1) .. Calendar.SATURDAY (7)
    private static final String[] WEEKDAY_NAMES = {"یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};

    private int gregorianYear, gregorianMonth, gregorianDay;
    private int persianYear, persianMonth, persianDay;

    public DateConverter() {
        Calendar now = Calendar.getInstance();
        setGregorianDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    public void setPersianDate(int year, int month, int day) {
        persianYear = year;
        persianMonth = month;
        persianDay = day;
        int[] g = persianToGregorian(year, month, day);
        gregorianYear = g[0];
        gregorianMonth = g[1];
        gregorianDay = g[2];
    }

    public void setGregorianDate(int year, int month, int day) {
        gregorianYear = year;
        gregorianMonth = month;
        gregorianDay = day;
        int[] p = gregorianToPersian(year, month, day);
        persianYear = p[0];
        persianMonth = p[1];
        persianDay = p[2];
    }

    /** {year, month, day} of the Gregorian date that is the given Persian date. */
    public int[] persianToGregorian(int year, int month, int day) {
        return fromDayNumber(toDayNumber(year, month, day));
    }

    /** {year, month, day} of the Persian date that is the given Gregorian date. */
    public int[] gregorianToPersian(int year, int month, int day) {
        long days = gregorianDayNumber(year, month, day);
        int py = year - 621;
        if (toDayNumber(py, 1, 1) > days) py--;
        long dayOfYear = days - toDayNumber(py, 1, 1);
        int pm = dayOfYear < 186 ? (int) (dayOfYear / 31) + 1 : (int) ((dayOfYear - 186) / 30) + 7;
        int pd = (int) (dayOfYear - (pm <= 6 ? (pm - 1) * 31 : 186 + (pm - 7) * 30)) + 1;
        return new int[]{py, pm, pd};
    }

    /** The Persian name of the weekday of the given Persian date. */
    public String getWeekDayName(int year, int month, int day) {
        int[] g = persianToGregorian(year, month, day);
        GregorianCalendar calendar = new GregorianCalendar(g[0], g[1] - 1, g[2]);
        return WEEKDAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The Persian name of month 1-12. */
    public String getMonthName(int month) {
        return MONTH_NAMES[(month - 1 + 12) % 12];
    }

    public int getGregorianDay() {
        return gregorianDay;
    }

    public int getGregorianMonth() {
        return gregorianMonth;
    }

    public int getGregorianYear() {
        return gregorianYear;
    }

    public int getPersianDay() {
        return persianDay;
    }

    public int getPersianMonth() {
        return persianMonth;
    }

    public int getPersianYear() {
        return persianYear;
    }

    /** Midnight (UTC) of the held date, in milliseconds since the epoch. */
    public long getTimeInMillis() {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(gregorianYear, gregorianMonth - 1, gregorianDay);
        return calendar.getTimeInMillis();
    }

    // Day numbers count days from 1 March of Gregorian year 0 (proleptic).
    private static long gregorianDayNumber(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long m = month <= 2 ? month + 9 : month - 3;
        return 365 * y + Math.floorDiv(y, 4) - Math.floorDiv(y, 100) + Math.floorDiv(y, 400) + (153 * m + 2) / 5 + day - 1;
    }

    private static int[] fromDayNumber(long days) {
        long y = (10000 * days + 14780) / 3652425;
        long rest = days - (365 * y + y / 4 - y / 100 + y / 400);
        if (rest < 0) {
            y--;
            rest = days - (365 * y + y / 4 - y / 100 + y / 400);
        }
        long mi = (100 * rest + 52) / 3060;
        int month = (int) ((mi + 2) % 12 + 1);
        int year = (int) (y + (mi + 2) / 12);
        int day = (int) (rest - (mi * 306 + 5) / 10 + 1);
        return new int[]{year, month, day};
    }

    // The Persian new year falls on the day after the March equinox; the 33-year arithmetic rule
    // (leap when (25 * y + 11) mod 33 < 8) gives the same years for this era.
    private static boolean isPersianLeap(int year) {
        return Math.floorMod(25 * year + 11, 33) < 8;
    }

    private static long toDayNumber(int year, int month, int day) {
        // 1 Farvardin 1400 was 21 March 2021.
        long newYear = gregorianDayNumber(2021, 3, 21);
        if (year >= 1400) {
            for (int y = 1400; y < year; y++) newYear += isPersianLeap(y) ? 366 : 365;
        } else {
            for (int y = 1399; y >= year; y--) newYear -= isPersianLeap(y) ? 366 : 365;
        }
        return newYear + (month <= 6 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
    }
}
