/*
 * Pins Joda-Time's clock and default zone to check DateTimeUtil's clock readings and formatting,
 * and the @After hook restores the system clock.
 */
package com.zaldevex.tech.scaffold.boot.util.date;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;

public class DateTimeUtilTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void clockAndFormatting() {
        DateTimeZone.setDefault(DateTimeZone.UTC);
        DateTimeUtils.setCurrentMillisFixed(1700000001999L);
        assertEquals(1700000001999L, DateTimeUtil.currentTimeMillis());
        // Unix time drops the milliseconds, so 1700000001999 ms becomes 1700000001 s.
        assertEquals(1700000001L, DateTimeUtil.currentUnixTime());
        assertEquals("2023-11-14 22:13:21", DateTimeUtil.format());
        assertEquals("2023/11", DateTimeUtil.format("yyyy/MM"));
        assertEquals("1970-01-01 00:00:02", DateTimeUtil.fromUnixTime(2));
        // 2147483648 is one past the largest int, so the seconds must be handled as a long.
        assertEquals("2038-01-19 03:14:08", DateTimeUtil.fromUnixTime(2147483648L));
        // 1999 ms formats as second 1, because the milliseconds are cut off.
        assertEquals("1970-01-01 00:00:01", DateTimeUtil.fromUnixTimeMillis(1999));
        assertEquals("01.01.1970", DateTimeUtil.format(new Date(0), "dd.MM.yyyy"));
    }
}
