/*
 * Formats millisecond timestamps and second counts into display strings for the app: fixed date
 * and clock patterns, relative "time ago" labels, message times, remaining days and countdowns.
 * Every method is static and keeps no state of its own beyond six shared SimpleDateFormat
 * instances that are reused across calls. Relative labels compare against
 * System.currentTimeMillis() at call time, and localized words come from string resources fetched
 * through the application context.
 */
package com.fenberix.live.sdk.lib.utils;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Each pattern is created once with the default locale and time zone and shared by every call
     * that uses it; dateFormat serves both the seven-day fallback and the today check.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
    private static SimpleDateFormat hsdf = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy/MM/dd");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * 获得时间戳 xxxx-xx-xx xx:xx
     * 
     * @param time long
     * @return
     */
    public static String getDateTimeStr(long time) {
        return sdf.format(new Date(time));
    }

    /**
     * 日期格式 xxxx/xx/xx
     * 
     * @param time
     * @return
     */
    public static String toDateStr(long time) {
        return dateFormat2.format(new Date(time));
    }

    /**
     * 默认时间格式 小于1分钟显示：just、小于1小时显示:多少分、大于1小时:多少时、大于1天:多少日，大于7天：xxxx-xx-xx
     * 
     * @param time
     * @return
     */
    public static String getTimeStr(long time) {
        String timeStr = "";

        // A time in the future makes sub negative, which falls into the first branch and shows the
        // just-now label.
        long currentTime = System.currentTimeMillis();
        long sub = currentTime - time;


        if (sub < 60 * 1000) {// 小于1分钟
            timeStr = YayaApplication.getContext().getString(R.string.just);
        } else if (sub < 60 * 60 * 1000) {// 小于1小时
            // Each step divides and truncates, e.g. 2.5 hours ago gives sub 9,000,000 ms,
            // 9,000,000 / 3,600,000 = 2, then the hour suffix is appended.
            long value = sub / (60 * 1000);
            timeStr = value + YayaApplication.getContext().getString(R.string.minute_before);
        } else if (sub < 24 * 60 * 60 * 1000) {// 小于1天
            long value = sub / (60 * 60 * 1000);
            timeStr = value + YayaApplication.getContext().getString(R.string.hour_before);
        } else if (sub < 7 * 24 * 60 * 60 * 1000) {// 小于7天
            long value = sub / (24 * 60 * 60 * 1000);
            timeStr = value + YayaApplication.getContext().getString(R.string.day_before);
        } else {
            // Seven days or more ago falls back to the absolute yyyy-MM-dd date.
            timeStr = dateFormat.format(new Date(time));
        }

        return timeStr;
    }

    public static String getDateStr(long time) {

        return dateFormat.format(new Date(time));
    }

    /**
     * 通话消息时间格式处理 24小时以内返回时间显示HH:mm 超过24小时返回MM-dd HH:mm
     * 
     * @param time
     * @return
     */
    public static String getMsgTimeStr(long time) {
        long currentTime = System.currentTimeMillis();
        long sub = currentTime - time;

        // The test uses elapsed milliseconds rather than the calendar date, so 23 hours ago shows
        // only HH:mm even when that was yesterday.
        if (sub < 24 * 60 * 60 * 1000) {// 小于1天
            return hsdf.format(new Date(time));
        } else {
            return df.format(new Date(time));
        }
    }


    /**
     * 获得更新时间永远格式为MM-dd HH:mm
     * 
     * @return
     */
    public static String getUpdateTime() {
        return df.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 转换时间秒-->分:秒
     * 
     * @param timeValue
     * @return
     */
    public static String getTimeValueStr(int timeValue) {
        String value = "";
        int minutes = 0;// 分
        int hours = 0;// 时
        int days = 0;// 日

        String minStr = "";
        String secStr = "";

        // Seconds are always padded to two digits, e.g. 65 gives "05" here.
        if (timeValue % 60 < 10) {
            secStr = "0" + timeValue % 60;
        } else {
            secStr = timeValue % 60 + "";
        }

        minutes = timeValue / 60;// 分
        hours = timeValue / 3600;
        // Hours and days come from the total seconds, so hours and minutes are reduced modulo 24 and 60
        // below. For example, 90061 seconds gives day 1, 1:01:01.
        days = timeValue / 86400;
        // 通话不足24 小时 按照小时 分钟 秒显示
        if (days > 0) {
            hours = hours % 24;
            minutes = minutes % 60;
            if (minutes < 10) {
                minStr = "0" + minutes;
            } else {
                minStr = minutes + "";
            }
            value = YayaApplication.getContext().getString(R.string.day, days) + hours + ":" + minStr + ":" + secStr;

        } else if (hours > 0) {
            // Between one hour and one day the hours stay unpadded, e.g. 3661 gives 1:01:01.
            minutes = minutes % 60;
            if (minutes < 10) {
                minStr = "0" + minutes;
            } else {
                minStr = minutes + "";
            }
            value = hours + ":" + minStr + ":" + secStr;
        } else {
            // Under an hour only minutes and seconds show, both padded, e.g. 65 gives 01:05.
            if (minutes < 10) {
                minStr = "0" + minutes;
            } else {
                minStr = minutes + "";
            }
            value = minStr + ":" + secStr;
        }

        return value;
    }

    /**
     * 转换时间秒-->分"秒"
     * 
     * @param duration
     * @return
     */
    public static String getViceDurationString(int duration) {
        String durationStr = "";

        // 如果时长大于60秒
        if (duration > 60) {
            // Longer durations show minutes within the hour and unpadded seconds, e.g. 125 gives
            // 2'5", and 3725 also gives 2'5" since whole hours are dropped.
            durationStr = (duration / 60) % 60 + "'" + duration % 60 + "\"";
        } else if (duration == 60) {
            durationStr = "60\"";
        } else if (duration / 3600 == 0 && (duration / 60) % 60 == 0) {
            durationStr = duration % 60 + "\"";
        } else {
            durationStr = "";
        }

        return durationStr;

    }

    /**
     * 计算时间差 0-1天 显示 还剩一天  天显示 还剩xx天
     * 
     * @param endTime
     * @return
     */
    public static String getRemainDay(long endTime) {
        long sub = endTime - System.currentTimeMillis();

        // An end time equal to or before now reports the out-of-date text instead of zero days.
        if (sub <= 0) {
            return YayaApplication.getContext().getString(R.string.out_of_date);
        }

        // Whole days are rounded up, e.g. 1.5 days left gives 1 plus 1 for the remainder, so 2; an
        // exact multiple of a day is not bumped.
        int day = (int) (sub / (24 * 60 * 60 * 1000));

        if ((int) (sub % (24 * 60 * 60 * 1000)) != 0) {
            day = day + 1;

        }

        return YayaApplication.getContext().getString(R.string.remaining_day, day);
    }

    /**
     * 获得禁言剩余时间显示： 大于1分钟时显示: 剩余分:秒, 大于1秒小于1分钟:剩余00:秒, 等于0时：剩余00:00
     * 
     * @param remainTime
     * @return
     */
    public static String getGagRemainTime(int remainTime) {
        String timeStr = "";

        if (remainTime > 60) {
            // Minutes are not wrapped, so an hour or more shows as total minutes. Seconds are not
            // padded, e.g. 125 gives "2:5".
            int min = remainTime / 60;
            int sec = remainTime % 60;
            timeStr = YayaApplication.getContext().getString(R.string.remaining_time_tip) + min + ":" + sec;

        } else if (remainTime == 60) {
            timeStr = YayaApplication.getContext().getString(R.string.remaining_time_tip) + "1:0";
        } else {
            // Below a minute the seconds are not padded, e.g. 5 gives 00:5 and zero gives 00:0.
            timeStr = YayaApplication.getContext().getString(R.string.remaining_time_tip) + "00:" + remainTime % 60;
        }

        return timeStr;
    }

    /**
     * 判断时间是否是今天
     * 
     * @param time
     * @return
     */
    public static boolean isToday(long time) {

        Date date = new Date(time);
        Date dateNow = new Date();
        // Two instants count as the same day when their yyyy-MM-dd strings match in the default
        // time zone.
        if (date != null && dateFormat.format(dateNow).equals(dateFormat.format(date))) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * 获得01:00:00格式
     * 
     * @param time
     * @return
     */
    public static String getTimeString(long time) {
        // Renders the clock time of the instant in the default time zone, not an elapsed duration.
        return timeFormat.format(new Date(time));
    }

}
