/*
 * Reads the current time through Joda's clock and renders epoch seconds, epoch milliseconds, Dates
 * or DateTimes as text. Overloads without a pattern fall back to DEFAULT_PATTERN, and DateTimes
 * built here use the JVM default time zone.
 */
package com.zaldevex.tech.scaffold.boot.util.date;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;

/**
 * <p>Desc: 日期工具类
 */
public class DateTimeUtil {

    public static final String DEFAULT_PATTERN = "YYYY-MM-dd HH:mm:ss";

    /**
     * Goes through Joda's DateTimeUtils, so a clock fixed or offset there shifts these results
     * too.
     */
    public static long currentTimeMillis() {
        return DateTimeUtils.currentTimeMillis();
    }

    public static long currentUnixTime() {
        // Truncates, e.g. 1999 ms gives 1 second.
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }

    public static DateTime getDateTime(long milliseconds) {
        return new DateTime(milliseconds);
    }

    public static String fromUnixTimeMillis(long milliseconds) {
        return format(getDateTime(milliseconds));
    }

    /**
     * The int is widened to long before conversion, so 2,000,000 seconds becomes 2,000,000,000 ms
     * without int overflow.
     */
    public static String fromUnixTime(int unixSeconds) {
        return fromUnixTimeMillis(TimeUnit.SECONDS.toMillis(unixSeconds));
    }

    public static String fromUnixTime(long unixSeconds) {
        return fromUnixTimeMillis(TimeUnit.SECONDS.toMillis(unixSeconds));
    }

    public static String format() {
        return format(DEFAULT_PATTERN);
    }

    public static String format(String pattern) {
        // Formats the current instant in the JVM default time zone.
        return new DateTime().toString(pattern);
    }

    public static String format(Date date) {
        return format(date, DEFAULT_PATTERN);
    }

    public static String format(Date date, String pattern) {
        return new DateTime(date).toString(pattern);
    }

    public static String format(DateTime date) {
        return format(date, DEFAULT_PATTERN);
    }

    public static String format(DateTime date, String pattern) {
        // Keeps the zone already carried by date.
        return date.toString(pattern);
    }

}
