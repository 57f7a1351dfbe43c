package com.lorrero.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts shown in lists and forms, in the default time zone. Times are in milliseconds.
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * How long ago the date was: "刚刚" under a minute (or in the future), "N分钟前" under an hour,
     * "N小时前" under a day, "昨天" for the day before today, "MM-dd" within this year, else
     * "yyyy-MM-dd".
     */
    public static String getTimeStringOfDate(Date date) {
        return getTimeStringOfDate(date, System.currentTimeMillis());
    }

    static String getTimeStringOfDate(Date date, long now) {
        long diff = now - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < 24 * HOUR) {
            return diff / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now);
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return format(date.getTime(), "MM-dd");
        }
        return format(date.getTime(), "yyyy-MM-dd");
    }

    /**
     * The text parsed with the pattern, in milliseconds; 0 when it does not parse.
     */
    public static long dateStringToMillSec(String dateString, String pattern) {
        if (dateString == null) {
            return 0L;
        }
        try {
            Date date = getDateFormat(pattern).parse(dateString);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * The last day (Sunday) of the week before the one the date is in, weeks starting on Monday,
     * at the date's time of day.
     */
    public static Date getLastDayOfLastWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Days since this week's Monday: Monday 0 ... Sunday 6.
        int sinceMonday = (dayOfWeek + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -sinceMonday - 1);
        return calendar.getTime();
    }

    public static String format_yyyy(long millis) {
        return format(millis, "yyyy");
    }

    public static String format_MM(long millis) {
        return format(millis, "MM");
    }

    public static String format_dd(long millis) {
        return format(millis, "dd");
    }

    public static String format_yyyy_MM_dd(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String format_MM_dd(long millis) {
        return format(millis, "MM-dd");
    }

    public static String format_HH_mm(long millis) {
        return format(millis, "HH:mm");
    }

    public static String format_yyyy_MM_dd_HH_mm(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String format_yyyyMMdd(long millis) {
        return format(millis, "yyyy.MM.dd");
    }

    public static String format_MMddHHmm(long millis) {
        return format(millis, "MM.dd HH:mm");
    }

    private static String format(long millis, String pattern) {
        return getDateFormat(pattern).format(new Date(millis));
    }
}
