/*
 * Plain JUnit checks of the countdown, remaining-time, relative-time and match-day strings.
 */
package com.dorberel.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The date and time rules that the match lists and countdowns show.
 */
public class TimeUtilsTest {

    @Test
    public void countdownDropsWholeDaysAndPadsEachPart() {
        // 3,734 s is 1 h 2 min 14 s.
        assertEquals("01:02:14", TimeUtils.getDownTimeStr(3_734_000L));
        // This is 47 h 0 min 5 s: the whole day is dropped, leaving 23 hours.
        assertEquals("23:00:05", TimeUtils.getDownTimeStr(24L * 3_600_000 + 23L * 3_600_000 + 5_000));
        assertEquals("00:00:00", TimeUtils.getDownTimeStr(999L));
        // 47 hours is 1 whole day, with the remainder dropped.
        assertEquals("1", TimeUtils.getDownDay(47L * 3_600_000));
    }

    @Test
    public void timeLeftCountsWholeHoursAndShortTimes() {
        assertEquals("1小时后", TimeUtils.tranDDHHMMSS(3_600_000L));
        assertEquals("1小时1分钟后", TimeUtils.tranDDHHMMSS(3_660_000L));
        // 3,599 s is 59 min 59 s, and the seconds are dropped.
        assertEquals("59分钟后", TimeUtils.tranDDHHMMSS(3_599_000L));
        // A time without its two-digit hour falls back to the default clock time.
        assertEquals("00:00", TimeUtils.stringSubHHmm("2024-05-06 9:30"));
    }

    @Test
    public void relativeTimeRoundsByRange() {
        long now = System.currentTimeMillis();
        // 29 s still reads 刚刚, while 59 s already reads as one minute.
        assertEquals("刚刚", TimeUtils.getTimeStr(now - 29_000, now));
        assertEquals("1分钟前", TimeUtils.getTimeStr(now - 59_000, now));
        assertEquals("6分钟前", TimeUtils.getTimeStr(now - 360_000, now));
        // Minutes stop being exact here: 1,500,000 ms is 25 minutes yet reads 20, while 6 minutes
        // read 6.
        assertEquals("20分钟前", TimeUtils.getTimeStr(now - 1_500_000, now));
        assertEquals("3小时前", TimeUtils.getTimeStr(now - 3L * 3_600_000, now));
        assertEquals("2天前", TimeUtils.getTimeStr(now - 2L * 86_400_000, now));
    }

    @Test
    public void matchTimeSaysTodayOnlyInsideToday() {
        long morning = TimeUtils.getTimesmorning();
        assertTrue(TimeUtils.getMatchTime(morning + 3_600_000).startsWith("今天"));
        assertEquals("今天", TimeUtils.getMatchTimeMD(morning));
        // One millisecond before today's start falls on yesterday and shows the plain month-day
        // form.
        assertEquals(TimeUtils.transferLongToDate(TimeUtils.TIME_M_D, morning - 1),
                TimeUtils.getMatchTimeMD(morning - 1));
    }
}
