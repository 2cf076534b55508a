/*
 * Time helpers built on millisecond durations and SimpleDateFormat pattern constants. Timestamps
 * are formatted through transferLongToDate, which uses the default locale and device time zone.
 * Countdowns are split into zero-padded hour, minute and second parts. Match labels compare a
 * timestamp against the window between today's midnight and the next. Fixed-layout "yyyy-MM-dd
 * HH:mm:ss" strings are sliced by character position. No state is shared, since every call builds
 * its own formatter or Calendar.
 */
package com.dorberel.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {


    /**
     * Durations in milliseconds, used as divisors and moduli by the countdown and relative-time
     * methods.
     */
    public final static long ONE_DAY = 24 * 60 * 60 * 1000L;
    public final static long ONE_HOUR = 60 * 60 * 1000L;
    public final static long ONE_MIN = 60 * 1000L;
    public final static long ONE_SEC = 1000L;
    public final static long MIN_15 = ONE_MIN * 15;

    public final static String TIME_YYYY_MM_DD = "yyyy-MM-dd";
    public final static String TIME_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public final static String TIME_MM_DD_HH_MM = "MM-dd HH:mm";
    public final static String TIME_HH_MM = "HH:mm";
    public final static String TIME_HH_MM_SS = "HH:mm:ss";
    public static final String TIME_H_MM = "H:mm";
    public static final String TIME_M_DD = "M.dd";

    public static final String TIME_MM_DD_STR = "MM月dd日";
    public static final String TIME_YYYY_MM_DD_STR = "yyyy年MM月dd日";

    public static final String TIME_YYYY_M_D_HH_MM = "yyyy.M.d HH:mm";


    /**
     * This pattern has two spaces between the date and the time.
     */
    public static final String TIME_M_D_H_M = "MM-dd  HH:mm";

    public static final String TIME_YYYY_M_D = "yyyy-M-d";


    public static final String TIME_MM_DD = "MM/dd";
    public static final String TIME_M_D = "M-d";

    public static final String TIME_MM_DD_ = "MM-dd";

    public static final String TIME_YYYY_M_D_HH_MM_SS = "yyyy-M-d HH:mm:ss";

    public static final String TIME_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_YYYY_MM_DD_HH_MM_SSS = "yyyy/MM/dd HH:mm:ss";


    /***
     * 时间戳转日期
     *
     * @param format  格式 (eg:yyyy-MM-dd HH:mm)
     * @param seconds 毫秒时间戳
     * @return eg:2017-12-18 15:21:48
     */
    public static String transferLongToDate(String format, Long seconds) {
        // The argument is a millisecond epoch value passed straight to Date; a new formatter is
        // built per call, with the default locale and the device time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date(seconds);
        return sdf.format(date);
    }


    /***
     * 获取倒计时时间 01:15:34
     */
    public static String getDownTimeStr(long downTime) {
        StringBuffer stringBuffer = new StringBuffer();
        // Example: 3,723,000 ms gives "01" + ":" + "02" + ":" + "03", i.e. "01:02:03".
        stringBuffer.append(getDownHour(downTime))
                .append(":")
                .append(getDownMin(downTime))
                .append(":")
                .append(getDownSec(downTime));
        return stringBuffer.toString();
    }


    public static String getDownDay(long downTime) {
        // Whole days only, truncated, so 47 hours gives "1".
        return (String.valueOf(downTime / (ONE_DAY)));
    }

    public static String getDownHour(long downTime) {
        // Whole days are dropped first, so a 25-hour countdown shows "01" hours; pair it with
        // getDownDay when spans can exceed a day.
        long temp = downTime % ONE_DAY;
        // Two-digit padding: 10 or more is printed as-is, 1–9 gets a leading "0", and under one
        // unit gives "00"; the minute and second helpers follow the same scheme.
        if (temp >= (ONE_HOUR * 10)) {
            return String.valueOf(temp / (ONE_HOUR));
        } else if (temp >= ONE_HOUR) {
            return ("0" + temp / (ONE_HOUR));
        } else {
            return ("00");
        }
    }

    public static String getDownMin(long downTime) {
        // Minutes within the current hour, e.g. 3,723,000 ms leaves 123,000 ms, which gives "02".
        long temp = downTime % ONE_HOUR;
        if (temp >= (ONE_MIN * 10)) {
            return String.valueOf(temp / (ONE_MIN));
        } else if (temp >= ONE_MIN) {
            return ("0" + temp / (ONE_MIN));
        } else {
            return ("00");
        }

    }

    public static String getDownSec(long downTime) {
        // Seconds within the current minute, e.g. 123,000 ms leaves 3,000 ms, which gives "03".
        long temp = downTime % (ONE_MIN);
        if (temp >= (ONE_SEC * 10)) {
            return String.valueOf(temp / (ONE_SEC));
        } else if (temp >= ONE_SEC) {
            return ("0" + temp / (ONE_SEC));
        } else {
            return ("00");
        }
    }



    /***
     * 根据两个毫秒时间戳的差值得到相对时间描述
     */
    public static String getTimeStr(long newTime, long sysTime) {
        // Elapsed whole seconds; a newTime later than sysTime gives a negative value and so falls
        // into the first branch.
        long time = (sysTime - newTime) / 1000;
        String timeStr;
        if (time < 30) {
            timeStr = "刚刚";
        } else if (time < 60) {
            timeStr = "1分钟前";
        } else if (time < 60 * 60) {
            // From 601 seconds up, minutes are rounded down to tens: 1,500 s gives 1,500 / 600 =
            // 2, shown as "20分钟前". Exactly 600 s takes the else branch and gives "10分钟前".
            if (time > 600) {
                timeStr = (time / 600) + "0分钟前";
            } else {
                timeStr = (time / 60) + "分钟前";
            }
        } else if (time < 24 * 60 * 60) {
            timeStr = (time / (60 * 60)) + "小时前";
        } else if (time < 30L * 24 * 60 * 60) {
            timeStr = (time / (24 * 60 * 60)) + "天前";
        } else if (time < 12L * 30 * 24 * 60 * 60) {
            timeStr = transferLongToDate("MM月dd日", newTime);
        } else {
            timeStr = transferLongToDate("yyyy年MM月dd日", newTime);
        }

        return timeStr;
    }


    /***
     *比赛时间
     */
    public static String getMatchTime(long newTime) {
        String timeStr;
        // Today is the half-open range [midnight today, midnight tomorrow) in the device time
        // zone; times in it get "今天" plus "H:mm", and others get the month-day-time pattern.
        if (newTime >= getTimesmorning() && newTime < getTimesnight()) {
            timeStr = "今天" + transferLongToDate(TIME_H_MM, newTime);
        } else {
            timeStr = transferLongToDate(TIME_M_D_H_M, newTime);
        }
        return timeStr;
    }

    /***
     * 比赛日期
     */
    public static String getMatchTimeMMDD(long newTime) {
        // Two spaces separate the date from the weekday name.
        return transferLongToDate(TIME_YYYY_MM_DD, newTime) + "  " + getWeekDay(newTime);
    }

    /***
     *比赛时间
     */
    public static String getMatchTimeMD(long newTime) {
        String timeStr;
        if (newTime >= getTimesmorning() && newTime < getTimesnight()) {
            timeStr = "今天";
        } else {
            timeStr = transferLongToDate(TIME_M_D, newTime);
        }
        return timeStr;
    }

    /**
     * The current time with the clock fields zeroed, i.e. the start of today in the default time
     * zone.
     */
    public static long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    public static long getTimesnight() {
        Calendar cal = Calendar.getInstance();
        // Setting HOUR_OF_DAY to 24 on a lenient Calendar rolls over to 00:00 of the next day,
        // which gives the exclusive end of today.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /***
     * 将string转成毫秒
     */
    public static long stringToLong(String strTime, String format) {
        // Empty input is replaced by a fixed fallback, which is still parsed with the caller's
        // format; if the format does not fit, the ParseException is caught.
        if (TextUtils.isEmpty(strTime)) {
            strTime = "2000-01-01 00:00:00";
        }
        Date date = null;
        try {
            date = stringToDate(strTime, format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse leaves date null, so the method returns 0 rather than throwing.
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    /***
     * 12-12
     */
    public static String stringSubMMDD(String strTime) {
        // Positions assume "yyyy-MM-dd HH:mm:ss": characters 5–9 are "MM-dd", e.g. "2012-12-12
        // 20:32:00" gives "12-12". Inputs shorter than 15 use the fallback.
        if (TextUtils.isEmpty(strTime) || strTime.length() < 15) {
            strTime = "2000-01-01 00:00:00";
        }
        return strTime.substring(5, 10);
    }

    /***
     * 20:32
     */
    public static String stringSubHHmm(String strTime) {
        // Characters 11–15 are "HH:mm"; at least 16 characters are needed, otherwise the fallback
        // gives "00:00".
        if (TextUtils.isEmpty(strTime) || strTime.length() < 16) {
            strTime = "2000-01-01 00:00:00";
        }
        return strTime.substring(11, 16);
    }

    /***
     * 2012-12-12 20:32
     */
    public static String stringSubYYYYMMDDHHmm(String strTime) {
        if (TextUtils.isEmpty(strTime) || strTime.length() < 16) {
            strTime = "2020-01-01 00:00:00";
        }
        // The first 16 characters are "yyyy-MM-dd HH:mm"; this method's fallback uses a different
        // year from its siblings.
        return strTime.substring(0, 16);
    }

    /***
     * 12-12 20:32
     */
    public static String stringSubMMddHHmm(String strTime) {
        if (TextUtils.isEmpty(strTime) || strTime.length() < 16) {
            strTime = "2000-01-01 00:00:00";
        }
        // Characters 5–15 are "MM-dd HH:mm", e.g. "2012-12-12 20:32:00" gives "12-12 20:32".
        return strTime.substring(5, 16);
    }

    /***
     * 2012-12-12
     */
    public static String stringSubYYYYMMdd(String strTime) {
        if (TextUtils.isEmpty(strTime) || strTime.length() < 15) {
            strTime = "2000-01-01 00:00:00";
        }
        // Characters 0–9 are the date part "yyyy-MM-dd".
        return strTime.substring(0, 10);
    }

    public static Date stringToDate(String strTime, String type) throws ParseException {
        // Unlike stringToLong, this lets ParseException reach the caller.
        SimpleDateFormat formatter = new SimpleDateFormat(type, Locale.getDefault());
        return formatter.parse(strTime);
    }

    /**
     * 获取星期
     */
    public static String getWeekDay(long time) {
        String mWay = "";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // The zone is changed after the instant is set, so the Calendar recomputes its fields and
        // DAY_OF_WEEK is taken in GMT+8 rather than the device zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); the number is turned into a string and
        // matched against each value.
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "周日";
        } else if ("2".equals(mWay)) {
            mWay = "周一";
        } else if ("3".equals(mWay)) {
            mWay = "周二";
        } else if ("4".equals(mWay)) {
            mWay = "周三";
        } else if ("5".equals(mWay)) {
            mWay = "周四";
        } else if ("6".equals(mWay)) {
            mWay = "周五";
        } else if ("7".equals(mWay)) {
            mWay = "周六";
        }
        return mWay;
    }

    public static String getWeek(int week) {
        String weekStr = null;
        // Uses the same 1 = Sunday … 7 = Saturday mapping; any other value returns null.
        switch (week) {
            case 1:
                weekStr = "周日";
                break;
            case 2:
                weekStr = "周一";
                break;
            case 3:
                weekStr = "周二";
                break;
            case 4:
                weekStr = "周三";
                break;
            case 5:
                weekStr = "周四";
                break;
            case 6:
                weekStr = "周五";
                break;
            case 7:
                weekStr = "周六";
                break;
            default:
                break;
        }
        return weekStr;
    }


    /**
     * 毫秒时长转化为 天 时 分 后 的描述
     */
    public static String tranDDHHMMSS(long newTime) {
        String second = "";
        // Zero or negative durations give an empty string.
        if (newTime <= 0) {
            return second;
        }

        long day = newTime / ONE_DAY;
        String dayStr = "";
        if (day > 0) {
            dayStr = day + "天";
        }


        long temp = newTime % ONE_DAY;
        long h = 0;
        long d = 0;
        long s = 0;
        // The remainder within the day is converted to seconds, then split into whole hours and
        // leftover minutes.
        long temp3 = temp / 1000;
        long temp2 = temp3 % 3600;
        if (temp3 >= 3600) {
            h = temp3 / 3600;
            if (temp2 != 0) {
                if (temp2 >= 60) {
                    d = temp2 / 60;
                    if (temp2 % 60 != 0) {
                        s = temp2 % 60;
                    }
                }
            }
        } else {
            d = temp3 / 60;
            if (temp3 % 60 != 0) {
                s = temp3 % 60;
            }
        }
        // Without days, hours and minutes are shown, e.g. 3,660,000 ms gives "1小时1分钟后"; under a
        // minute only "后" remains. With days, minutes are dropped: 90,000,000 ms gives "1天1小时后".
        if (TextUtils.isEmpty(dayStr)) {
            return (h > 0 ? h + "小时" : "") + (d > 0 ? d + "分钟" : "") + "后";
        } else {
            return dayStr + (h > 0 ? h + "小时" : "") + "后";
        }
    }

    /***
     * 获取时，不足两位补0
     */
    public static String getHH(long newTime) {
        // Pads single digits, e.g. 7 gives "07" and 12 gives "12".
        return String.valueOf(newTime < 10 ? "0" + newTime : newTime);
    }
}
