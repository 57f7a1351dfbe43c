/*
 * Checks DateUtils with instants that at() builds in the default time zone, passing the current
 * time explicitly so each result is fixed.
 */
package com.lorrero.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/**
 * Feed, comment, like and reply lists show their times through getTimeStringOfDate; the score page
 * evaluates the week that getLastDayOfLastWeek ends.
 */
public class DateUtilsTest {

    /**
     * The month is 1-based here and shifted to Calendar's 0-based month. clear() first zeroes
     * every field, milliseconds included, so the instants are exact.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void relativeTimeOfListItems() {
        long now = at(2024, 3, 15, 12, 0);
        assertEquals("刚刚", DateUtils.getTimeStringOfDate(new Date(now - 30_000), now));
        // A time one minute in the future falls into the same bucket as one 30 seconds ago.
        assertEquals("刚刚", DateUtils.getTimeStringOfDate(new Date(now + 60_000), now));
        // 5 minutes 59 seconds gives 5, so minutes are cut off, not rounded.
        assertEquals("5分钟前", DateUtils.getTimeStringOfDate(new Date(now - 5 * 60_000 - 59_000), now));
        assertEquals("59分钟前", DateUtils.getTimeStringOfDate(new Date(now - 59 * 60_000), now));
        // Exactly 60 minutes moves the result into hours.
        assertEquals("1小时前", DateUtils.getTimeStringOfDate(new Date(now - 60 * 60_000), now));
        // 23.5 hours back is on the previous calendar day yet still counts in hours; 28 hours
        // back, on the next line, gives the yesterday label.
        assertEquals("23小时前", DateUtils.getTimeStringOfDate(new Date(at(2024, 3, 14, 12, 30)), now));
        assertEquals("昨天", DateUtils.getTimeStringOfDate(new Date(at(2024, 3, 14, 8, 0)), now));
        // Older dates in the same year show month and day; dates in an earlier year show the full
        // date.
        assertEquals("03-02", DateUtils.getTimeStringOfDate(new Date(at(2024, 3, 2, 8, 0)), now));
        assertEquals("2023-12-31", DateUtils.getTimeStringOfDate(new Date(at(2023, 12, 31, 23, 0)), now));
        // The day before 1 January is in the year before.
        assertEquals("昨天", DateUtils.getTimeStringOfDate(new Date(at(2023, 12, 31, 1, 0)), at(2024, 1, 1, 10, 0)));
    }

    @Test
    public void lastDayOfLastWeekIsTheSundayBeforeThisMonday() {
        // 13 March 2024 is a Wednesday, 10 March the Sunday before it.
        assertEquals("03-10", DateUtils.format_MM_dd(DateUtils.getLastDayOfLastWeek(new Date(at(2024, 3, 13, 9, 0))).getTime()));
        // A Monday, 11 March, also gives the Sunday just before it.
        assertEquals("03-10", DateUtils.format_MM_dd(DateUtils.getLastDayOfLastWeek(new Date(at(2024, 3, 11, 9, 0))).getTime()));
        // On a Sunday the week is still the one that started on Monday.
        assertEquals("03-10", DateUtils.format_MM_dd(DateUtils.getLastDayOfLastWeek(new Date(at(2024, 3, 17, 9, 0))).getTime()));
    }

    @Test
    public void parsedDatesAndUnparsableText() {
        long millis = DateUtils.dateStringToMillSec("2024-03-05 08:09:10", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2024.03.05", DateUtils.format_yyyyMMdd(millis));
        assertEquals("08:09", DateUtils.format_HH_mm(millis));
        // Unparsable text and null both give 0 rather than throwing.
        assertEquals(0L, DateUtils.dateStringToMillSec("not a date", "yyyy-MM-dd HH:mm:ss"));
        assertEquals(0L, DateUtils.dateStringToMillSec(null, "yyyy-MM-dd HH:mm:ss"));
    }
}
