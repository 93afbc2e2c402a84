/*
 * Builds month-boundary strings, month or year label lists, and dates relative to now.
 * getFirstDayOfMonth and getLastDayOfMonth read year and month from text and pass the 1-based
 * month to getBeginDayOfMonth or getEndDayOfMonth. Those two treat it as Calendar's 0-based MONTH
 * and then step back one day. Relative dates let the lenient Calendar roll overflow into nearby
 * months, then drop milliseconds by formatting and parsing again.
 */
package app.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import log.Logger;

public class DateUtil {

    public static Date getDateDaysAgo(Date date, long daysAgo) {
        return getDaysAgo(-(int) daysAgo);
    }

    public static Date getDateMonthsAgo(Date date, long monthAgo) {
        return getStartOfMonthsAgo(-(int) monthAgo);
    }

    public static String getFirstDayOfMonth(String date) {
        Logger.log("getFirstDayOfMonth=" + date);

        if (TextUtils.isEmpty(date))
            return null;

        // Only the first two parts split on hyphens are read, so yyyy-MM and yyyy-MM-dd both work.
        // Text without a hyphen, or with non-numeric parts, throws instead.
        int year = Integer.parseInt(date.split("-")[0]);
        int month = Integer.parseInt(date.split("-")[1]);
        return getBeginDayOfMonth(year, month);
    }

    public static String getLastDayOfMonth(String date) {
        Logger.log("getLastDayOfMonth=" + date);

        if (TextUtils.isEmpty(date))
            return null;

        int year = Integer.parseInt(date.split("-")[0]);
        int month = Integer.parseInt(date.split("-")[1]);
        return getEndDayOfMonth(year, month);
    }

    public static List<String> getMonthsBetween(String minDate, String maxDate) throws Exception {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date min = sdf.parse(minDate);
        Date max = sdf.parse(maxDate);

        ArrayList<String> result = new ArrayList<String>();
        sdf = new SimpleDateFormat("yyyy-MM");

        Calendar min2 = Calendar.getInstance();
        Calendar max2 = Calendar.getInstance();

        min2.setTime(min);
        min2.set(min2.get(Calendar.YEAR), min2.get(Calendar.MONTH), 1);

        // The min side sits on day 1 and the max side on day 2, so the strict before test still
        // includes the max month. Equal inputs give one label; month 11 through month 2 of the
        // next year gives four.
        max2.setTime(max);
        max2.set(max2.get(Calendar.YEAR), max2.get(Calendar.MONTH), 2);

        while (min2.before(max2)) {
            String date = sdf.format(min2.getTime());
            result.add(date);
            min2.add(Calendar.MONTH, 1);
        }
        return result;
    }

    public static Date getDaysAgo(int daysAgo) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Lenient rollover: day 3 minus 5 becomes day -2, which lands in the previous month. A
        // negative daysAgo moves forward.
        calendar.set(calendar.DAY_OF_MONTH, calendar.get(calendar.DAY_OF_MONTH) - daysAgo);
        Date daysAgoDate;
        try {
            // The seconds-only pattern drops milliseconds; null is returned if parsing fails.
            daysAgoDate = df.parse(df.format(calendar.getTime()));
        } catch (ParseException e) {
            daysAgoDate = null;
            e.printStackTrace();
        }
        return daysAgoDate;
    }

    public static Date getStartOfMonthsAgo(int monthsAgo) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Goes one month past monthsAgo: 0 gives day 1 of the previous month at the current time
        // of day.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - monthsAgo - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        Date daysAgoDate;
        try {
            daysAgoDate = df.parse(df.format(calendar.getTime()));
        } catch (ParseException e) {
            daysAgoDate = null;
            e.printStackTrace();
        }

        return daysAgoDate;
    }

    /**
     * 得到指定月的开始日期
     */
    public static String getBeginDayOfMonth(int year, int month) {

        Logger.log("getSupportBeginDayofMonth=" + year + "  " + month);

        Calendar cal = Calendar.getInstance();

        // Every field is set before Calendar recomputes, so today's day of month cannot overflow.
        // Month 12 rolls into January of the next year.
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);

        cal.set(Calendar.HOUR_OF_DAY, 00);// 24小时制
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);

        // month is 1-based while Calendar.MONTH is 0-based: step back one day into the requested month
        cal.add(Calendar.DATE, -1);

        cal.getTime();
        // From the last day of the requested month: month 12 steps back to December 31 and ends on
        // December 1.
        cal.set(Calendar.DATE, 1);
        Date firstDay = cal.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Logger.log("getSupportBeginDayofMonth return " + sdf.format(firstDay));

        return sdf.format(firstDay);
    }

    /**
     * 得到指定月的最后日期
     */
    public static String getEndDayOfMonth(int year, int month) {
        Logger.log("getSupportEndDayofMonth=" + year + "  " + month);
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, year);
        // Month 2 means the first of March; stepping back a day gives February 28 or 29 at
        // 23:59:59.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);

        cal.set(Calendar.HOUR_OF_DAY, 23);// 24小时制
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        cal.add(Calendar.DATE, -1);// 最后一天
        Date lastDay = cal.getTime();

        cal.set(Calendar.DATE, 1);
        cal.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Logger.log("getSupportEndDayofMonth return " + sdf.format(lastDay));
        return sdf.format(lastDay);
    }

    /**
     * Parsed years start on January 1, so pinning max to January 2 keeps the max year in the list.
     */
    public static List<String> getYearsBetween(String minDate, String maxDate) throws Exception {
        DateFormat sdf = new SimpleDateFormat("yyyy");
        Date min = sdf.parse(minDate);
        Date max = sdf.parse(maxDate);

        ArrayList<String> result = new ArrayList<String>();
        sdf = new SimpleDateFormat("yyyy");

        Calendar min2 = Calendar.getInstance();
        Calendar max2 = Calendar.getInstance();

        min2.setTime(min);
        min2.set(min2.get(Calendar.YEAR), min2.get(Calendar.MONTH), 1);

        max2.setTime(max);
        max2.set(max2.get(Calendar.YEAR), max2.get(Calendar.MONTH), 2);

        while (min2.before(max2)) {
            String date = sdf.format(min2.getTime());
            result.add(date);
            min2.add(Calendar.YEAR, 1);
        }
        return result;
    }

    public static String formatDate(Date date) {
        if (date == null)
            return null;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

}
