/*
 * Builds date strings for queries and display in two ways. Dates from the device clock come from a
 * fresh Calendar, shifted by days or months and formatted by a SimpleDateFormat in the China
 * locale. Dates from server text are read by fields(), which pulls out the text's numbers, and are
 * then reprinted with a chosen separator. Many public methods are aliases that return the same
 * result as another one. Null or empty text gives an empty string, and numbers the text lacks come
 * out as zero.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates for queries (dash form "yyyy-MM-dd", "yyyy-MM") and for display (dots, Chinese).
 * Text dates from the server are read by their numbers, whatever separates them.
 */
public class DateUtils2 {

    /**
     * Matches each run of digits, so separators, letters and Chinese characters between them are
     * skipped.
     */
    private static final Pattern NUMBERS = Pattern.compile("\\d+");

    private static String format(Calendar calendar, String pattern) {
        // A new SimpleDateFormat per call, since that class keeps mutable state and must not be
        // shared across threads. Locale.CHINA keeps the output independent of the device locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    private static Calendar dayOffset(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries: on 1 March, -1 gives the last day of
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    private static Calendar monthOffset(int months) {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 before the month shift, so the result never depends on today's day
        // number and getFirstDayOfMonth prints dd as 01. From 31 January, offset 1 gives 1
        // February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return calendar;
    }

    /** The numbers of a date text: year, month, day, hour, minute, second, as far as given. */
    private static int[] fields(String date) {
        // Six slots, all starting at 0, so any field the text lacks stays 0.
        int[] values = new int[6];
        if (date == null) {
            return values;
        }
        Matcher matcher = NUMBERS.matcher(date);
        int i = 0;
        while (i < 6 && matcher.find()) {
            String n = matcher.group();
            // A first token of six or more digits is split as packed digits: four for the year,
            // then two per field. "20230507" yields 2023, 5 and 7 with the time left at 0, and
            // "202305" yields only year and month.
            if (i == 0 && n.length() >= 6) {
                // Packed digits: yyyyMM[dd[HHmmss]]
                for (int p = 0; i < 6 && p + (i == 0 ? 4 : 2) <= n.length(); i++) {
                    // The length test reads i before it advances, so the first chunk takes four
                    // digits and each later one two. In "2023050" the trailing digit is left
                    // unread.
                    int len = i == 0 ? 4 : 2;
                    values[i] = Integer.parseInt(n.substring(p, p + len));
                    p += len;
                }
                // After a packed token, the loop goes back to find() and fills any remaining
                // slots: "20230507 12:30" adds hour 12 and minute 30.
                continue;
            }
            // Separate tokens fill the slots in order: "2023-5-7 9:05:00" gives 2023, 5, 7, 9, 5
            // and 0. A seventh number and beyond is never read.
            values[i++] = Integer.parseInt(n);
        }
        return values;
    }

    private static String date(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int[] f = fields(text);
        // The year is padded to four digits, and the month and day to two: "2023/5/7" with "."
        // becomes "2023.05.07".
        return String.format(Locale.CHINA, "%04d%s%02d%s%02d", f[0], separator, f[1], separator, f[2]);
    }

    private static String dateTime(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int[] f = fields(text);
        // The date part comes from date(), so the text is scanned twice. The time is always
        // appended, as 00:00:00 when the text has none.
        return date(text, separator) + String.format(Locale.CHINA, " %02d:%02d:%02d", f[3], f[4], f[5]);
    }

    private static String yearMonth(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int[] f = fields(text);
        // With an empty separator, "2023-5" becomes "202305".
        return String.format(Locale.CHINA, "%04d%s%02d", f[0], separator, f[1]);
    }

    // Today and offsets from it

    public static String getToday() {
        return format(Calendar.getInstance(), "yyyy-MM-dd");
    }

    public static String getCurrentDate() {
        // Alias of getToday, with the same yyyy-MM-dd result.
        return getToday();
    }

    public static String getNowDateTime() {
        return getToday();
    }

    public static String getCurrentTime() {
        return format(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentYear() {
        return format(Calendar.getInstance(), "yyyy");
    }

    public static String getCurrentMonth() {
        return format(Calendar.getInstance(), "MM");
    }

    public static String getDayOfMonth() {
        return format(Calendar.getInstance(), "dd");
    }

    public static String getCurrentYearMonthDash() {
        return format(Calendar.getInstance(), "yyyy-MM");
    }

    public static String getYearMonthZeroBased() {
        return getCurrentYearMonthDash();
    }

    public static String getYearMonthChinese() {
        return format(Calendar.getInstance(), "yyyy年MM月");
    }

    public static String getDateOffsetDaysDash(int days) {
        // Negative days go back: on 2024-03-01, -1 gives "2024-02-29".
        return format(dayOffset(days), "yyyy-MM-dd");
    }

    public static String getDateOffsetDays(int days) {
        return getDateOffsetDaysDash(days);
    }

    public static String getDateByOffset(int days) {
        return getDateOffsetDaysDash(days);
    }

    public static String getChineseDateOffsetDays(int days) {
        return format(dayOffset(days), "yyyy年MM月dd日");
    }

    public static String getDayByOffset(int days) {
        return format(dayOffset(days), "MM.dd");
    }

    public static String getOffsetYearMonth(int months) {
        // Months count from the first of the current month: in January 2024, -1 gives "2023-12".
        return format(monthOffset(months), "yyyy-MM");
    }

    public static String getMonthByOffset(int months) {
        return format(monthOffset(months), "yyyy.MM");
    }

    public static String getChineseMonthOffset(int months) {
        return format(monthOffset(months), "yyyy年MM月");
    }

    public static String getFirstDayOfMonth() {
        // monthOffset(0) is the first of this month, so the result always ends in -01.
        return format(monthOffset(0), "yyyy-MM-dd");
    }

    public static String getRangeStartDate() {
        return getFirstDayOfMonth();
    }

    public static String getFirstDayOfMonthChinese() {
        return format(monthOffset(0), "yyyy年MM月dd日");
    }

    /** Yesterday, the start of the one-day range. */
    public static String getRangeStart(String pattern) {
        // The pattern is the caller's, so the same day can come out in dash, dot or Chinese form.
        return format(dayOffset(-1), pattern);
    }

    public static String getRangeEnd() {
        // Ends the one-day range on yesterday, the same day getRangeStart gives.
        return getDateOffsetDaysDash(-1);
    }

    /** Seven days back, the start of the week range. */
    public static String getPeriodStart() {
        return getDateOffsetDaysDash(-7);
    }

    /** This week's Monday. */
    public static String getWeekStart(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Monday must be the first day of the week before DAY_OF_WEEK is set. With a Sunday-first
        // week, setting Monday on a Sunday would move forward to the next day instead of back six
        // days.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return format(calendar, pattern);
    }

    public static String getLastDayOfMonth(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the -1. The day is set to 1 so the maximum read
        // next belongs to the target month: "2024" and "2" give "2024-02-29". Text that is not a
        // number throws NumberFormatException.
        calendar.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar, "yyyy-MM-dd");
    }

    /** The last day of the month that lies offset months from year-month. */
    public static String getMonthEndWithOffset(String year, String month, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, 1);
        // Shifting from the first of the month avoids clamping: "2023", "11" and 3 land in
        // February 2024 and return "2024-02-29".
        calendar.add(Calendar.MONTH, offset);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar, "yyyy-MM-dd");
    }

    public static String addMonthsToYearMonth(String yearMonth, int months) {
        // The input is read with fields(), so "2023-11", "2023.11" and "202311" all work;
        // "2023-11" plus 2 gives "2024-01".
        int[] f = fields(yearMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.set(f[0], f[1] - 1, 1);
        calendar.add(Calendar.MONTH, months);
        return format(calendar, "yyyy-MM");
    }

    /** The six months up to the given one, newest first, as "yyyy-MM". */
    public static List<String> getRecentMonths(String yearMonth) {
        int[] f = fields(yearMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.set(f[0], f[1] - 1, 1);
        List<String> months = new ArrayList<>();
        // The starting month comes first, then one month back each step: "2024-02" gives 2024-02
        // down to 2023-09.
        for (int i = 0; i < 6; i++) {
            months.add(format(calendar, "yyyy-MM"));
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }

    public static List<String> getRecentMonthsWithAll(String yearMonth) {
        List<String> months = getRecentMonths(yearMonth);
        // The label goes in at index 0, so the list holds seven entries with the six months after
        // it.
        months.add(0, "全部");
        return months;
    }

    // Conversions of a given date text

    public static String formatDate(Date date, String pattern) {
        // Uses the same fresh-formatter approach as format(), for a Date the caller already holds.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(String date) {
        // formatDate, toDashDate, normalizeDate, convertDate and parseDate all return the same
        // yyyy-MM-dd text from date(); none of them returns a Date.
        return date(date, "-");
    }

    public static String toDashDate(String date) {
        return date(date, "-");
    }

    public static String normalizeDate(String date) {
        return date(date, "-");
    }

    public static String convertDate(String date) {
        return date(date, "-");
    }

    public static String parseDate(String date) {
        return date(date, "-");
    }

    public static String formatDateDots(String date) {
        return date(date, ".");
    }

    public static String toDotDate(String date) {
        return date(date, ".");
    }

    public static String formatForDisplay(String date) {
        return date(date, ".");
    }

    public static String toChineseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        int[] f = fields(date);
        // Uses the same padding as date(), with the characters 年, 月 and 日 after the numbers
        // instead of a separator.
        return String.format(Locale.CHINA, "%04d年%02d月%02d日", f[0], f[1], f[2]);
    }

    public static String toChineseYearMonth(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        int[] f = fields(date);
        return String.format(Locale.CHINA, "%04d年%02d月", f[0], f[1]);
    }

    public static String formatYearMonth(String date) {
        // formatYearMonth and toDashYearMonth give "yyyy-MM", formatYearMonthDots gives "yyyy.MM",
        // and getYearMonthDigits gives "yyyyMM".
        return yearMonth(date, "-");
    }

    public static String toDashYearMonth(String date) {
        return yearMonth(date, "-");
    }

    public static String formatYearMonthDots(String date) {
        return yearMonth(date, ".");
    }

    public static String getYearMonthDigits(String date) {
        return yearMonth(date, "");
    }

    public static String formatDateTime(String dateTime) {
        // formatDateTime, toDashDateTime and formatTime all give the same full "yyyy-MM-dd
        // HH:mm:ss" text.
        return dateTime(dateTime, "-");
    }

    public static String toDashDateTime(String dateTime) {
        return dateTime(dateTime, "-");
    }

    public static String formatTime(String dateTime) {
        return dateTime(dateTime, "-");
    }

    public static String formatDateTimeDots(String dateTime) {
        return dateTime(dateTime, ".");
    }

    public static String toDotDateTime(String dateTime) {
        return dateTime(dateTime, ".");
    }

    /** Whether the first date lies after the second (both "yyyy-MM-dd" or fuller). */
    public static boolean isFirstDateAfter(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Both sides are first normalised by date(), so any separator or time part is
            // accepted, but the time is ignored and equal days give false. An empty input becomes
            // "" and fails to parse, which returns false.
            return format.parse(date(first, "-")).after(format.parse(date(second, "-")));
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isAfter(String first, String second) {
        // Alias with the same day-level comparison.
        return isFirstDateAfter(first, second);
    }
}
