/*
 * Turns epoch-millisecond timestamps and second or millisecond durations into display strings.
 * These include fixed date patterns, relative phrases such as minutes or days ago, and clock-style
 * or unit-labelled durations. Every pattern is a static SimpleDateFormat shared by all calls, and
 * unit words come from string resources read through YayaApplication.getContext(). Two formats
 * read that context when the class loads, so it must exist by then. Dates are printed in the
 * default time zone.
 */
package com.fenberix.yaya.util;

import android.annotation.SuppressLint;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于时间格式化相关
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtil2 {

	/**
	 * Shared by formatFriendlyTime, formatYmd and isToday.
	 */
	private static SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat monthDayHourMinuteFormat = new SimpleDateFormat("MM-dd HH:mm"); // MM-dd
																									// HH:mm月，日，小时，分钟
	private static SimpleDateFormat chineseMonthDayHourMinuteFormat = new SimpleDateFormat("MM"
																				+ YayaApplication.getContext().getString(R.string.month)
																				+ "dd"
																				+ YayaApplication.getContext().getString(R.string.day2)
																				+ " HH:mm");
	/**
	 * The year, month and day labels come from string resources and sit after each number field,
	 * so the pattern text depends on the app's resources at class load.
	 */
	private static SimpleDateFormat chineseYearMonthDayFormat = new SimpleDateFormat("yyyy"
																			+ YayaApplication.getContext().getString(R.string.year)
																			+ "MM"
																			+ YayaApplication.getContext().getString(R.string.month)
																			+ "dd"
																			+ YayaApplication.getContext().getString(R.string.day2));
	private static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");

	private static SimpleDateFormat yearMonthDayHourMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private static SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
	private static SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
	private static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");

	public static String formatDay(long timemillis) {
		return dayFormat.format(new Date(timemillis));
	}

	public static String formatMonth(long timemillis) {
		return monthFormat.format(new Date(timemillis));
	}

	public static String formatFullDateTime(long timemillis) {
		return fullDateTimeFormat.format(new Date(timemillis));
	}

	public static String formatDateTime(long timemillis) {
		return yearMonthDayHourMinuteFormat.format(new Date(timemillis));
	}

	public static String formatChineseMonthDayTime(long timemillis) {
		return chineseMonthDayHourMinuteFormat.format(new Date(timemillis));
	}

	public static String formatSlashDate(long timemillis) {
		return slashDateFormat.format(new Date(timemillis));
	}

	/**
	 * 格式化成友好的时间,如：刚刚，xx分钟前，xx小时前，xx天前
	 * 
	 * @param time
	 * @return
	 */
	public static String formatFriendlyTime(Long time) {
		// A null time gives an empty string rather than an exception.
		if (time == null) {
			return "";
		}
		// Future times give a negative delta, which falls into the first branch.
		long delta = (System.currentTimeMillis() - time);
		// Thresholds are one minute, one hour, one day and seven days in milliseconds. A delta of
		// 150000 gives 2 followed by the minute_before text, and three days gives 3 followed by
		// day_before.
		if (delta < 60000L) {
			return YayaApplication.getContext().getString(R.string.just);
		}
		if (delta < 3600000L) {
			return delta / 60000L + YayaApplication.getContext().getString(R.string.minute_before);
		}
		if (delta < 86400000L) {
			return delta / 3600000L + YayaApplication.getContext().getString(R.string.hour_before);
		}
		if (delta < 604800000L) {
			return delta / 86400000L + YayaApplication.getContext().getString(R.string.day_before);
		}
		// Anything a week or older falls back to the yyyy-MM-dd date.
		return ymdFormat.format(new Date(time));
	}

	public static String formatYmd(long timemillis) {
		return ymdFormat.format(new Date(timemillis));
	}

	/**
	 * Shows only HH:mm for times on today's date, otherwise MM-dd HH:mm.
	 */
	public static String formatSmartTime(long timemillis) {
		return isToday(timemillis) ? hourMinuteFormat.format(new Date(timemillis)) : monthDayHourMinuteFormat
				.format(new Date(timemillis));
	}

	public static boolean isToday(long timemillis) {
		Date date = new Date(timemillis);
		Date today = new Date();
		// Today means the same yyyy-MM-dd text as now in the default time zone, not within the
		// last 24 hours.
		return (date != null && ymdFormat.format(today).equals(ymdFormat.format(date)));
	}

	/**
	 * Formats a second count as m:ss, h:mm:ss, or a day label followed by h:mm:ss, picking the
	 * form by the largest non-zero unit. For example, 59 gives "00:59", 3725 gives "1:02:05", and
	 * 90061 gives the day text for 1 followed by "1:01:01".
	 */
	public static String formatClock(int seconds) {
		// 秒转换为时分秒
		int second = seconds % 60;
		// minute and hour are totals, not remainders, and the branches below apply % 60 and % 24
		// where a larger unit is also shown.
		int minute = seconds / 60;
		int hour = seconds / (3600);
		int day = seconds / (3600 * 24);

		StringBuffer ms = new StringBuffer();
		StringBuffer mm = new StringBuffer();
		StringBuffer mh = new StringBuffer();
		// 秒
		ms.append(second < 10 ? "0" + second : second + "");
		String duration = "";
		// 时分
		if (day > 0) {
			// 时
			mh.append(hour % 24);
			// 分
			mm.append(minute % 60 < 10 ? "0" + minute % 60 : minute % 60 + "");
			duration = YayaApplication.getContext().getString(R.string.day, day) + mh.toString() + ":"
					+ mm.toString() + ":" + ms.toString();
		} else if (hour > 0)  {
			// 分
			mm.append(minute % 60 < 10 ? "0" + minute % 60 : minute % 60 + "");
			// 时
			mh.append(hour);
			duration = mh.toString() + ":" + mm.toString() + ":" + ms.toString();
		} else {
			// 分
			mm.append(minute < 10 ? "0" + minute : minute + "");
			duration = mm.toString() + ":" + ms.toString();
		}
		return duration;
	}

	/**
	 * Formats a second count as minutes'seconds" for more than 60 seconds, with no zero padding,
	 * so 125 gives 2'5". Exactly 60 gives 60", and 0 to 59 give the seconds alone.
	 */
	public static String formatAudioSeconds(int time) {
		// 秒
		String duration = "";
		if (time > 60) {
			long second = time % 60;
			// 分
			long minute = time / 60 % 60;
			duration = minute + "'" + second + "\"";
		} else if (time == 60) {
			duration = "60\"";
		} else if (time / 3600 == 0 && time / 60 % 60 == 0) {
			duration = time % 60 + "\"";
		}

		return duration;
	}

	/**
	 * Same layout as formatAudioSeconds, but takes milliseconds and truncates them to whole
	 * seconds first. So 125900 gives 2'5", and null gives 0".
	 */
	public static String formatAudioDuration(Long duration) {
		if (duration == null) {
			return "0\"";
		}
		// 毫秒
		String time = "";
		duration = duration / 1000;
		if (duration > 60) {
			long second = duration % 60;
			// 分
			long minute = duration / 60 % 60;
			time = minute + "'" + second + "\"";
		} else if (duration == 60) {
			time = "60\"";
		} else if (duration / 3600 == 0 && duration / 60 % 60 == 0) {
			time = duration % 60 + "\"";
		}
		return time;
	}

	/**
	 * Shows the largest unit whose rounded-up count is above one. For example, 90000 ms ago gives
	 * minutes = ceil(1.5) = 2, while hours and days round up to 1, so the minute text for 2 is
	 * used. A count of exactly 60 minutes or 60 seconds uses the one_hour or seconds text instead.
	 */
	public static String formatTimeAgo(long timemillis) {
		StringBuffer sb = new StringBuffer();
		long delta = (System.currentTimeMillis() - timemillis);
		long seconds = (long) Math.ceil(delta / 1000L);
		long minutes = (long) Math.ceil(delta / 60L / 1000.0F);
		long hours = (long) Math.ceil(delta / 60L / 60L / 1000.0F);
		long days = (long) Math.ceil(delta / 24L / 60L / 60L / 1000.0F);
		if (days - 1 > 0) {
			sb.append(YayaApplication.getContext().getString(R.string.day, days));
		} else if (hours - 1 > 0) {
			if (hours < 24) {
				sb.append(YayaApplication.getContext().getString(R.string.hour, hours));
			} else {
				sb.append(YayaApplication.getContext().getString(R.string.one_day));
			}
		} else if (minutes - 1 > 0) {
			if (minutes == 60) {
				sb.append(YayaApplication.getContext().getString(R.string.one_hour));
			} else {
				sb.append(YayaApplication.getContext().getString(R.string.minute, minutes));
			}
		} else if (seconds - 1 > 0) {
			if (seconds == 60) {
				sb.append(YayaApplication.getContext().getString(R.string.seconds));
			} else {
				sb.append(YayaApplication.getContext().getString(R.string.second2, seconds));
			}
		} else {
			sb.append(YayaApplication.getContext().getString(R.string.just));
		}

		// Every unit text gets the before suffix, and only the just text is left bare.
		if (!sb.toString().equals(YayaApplication.getContext().getString(R.string.just))) {
			sb.append(YayaApplication.getContext().getString(R.string.before));
		}
		return sb.toString();
	}
	
	/**
	 * 获得两个时间项之间的间隔，有天数返回天数，否则有小时返回小时，否则返回分钟<br>
	 * 按时间差显示<br>
	 * xxx天<br>
	 * xxx时<br>
	 * xxx分钟
	 * 
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            截止时间
	 * @return String
	 */
	public static String formatElapsedShort(long startTime, long endTime) {
		long day = 0;
		long hour = 0;
		long min = 0;
		long sec = 0;
		long diff;
		// Argument order does not matter, because the absolute difference is used.
		if (startTime < endTime) {
			diff = endTime - startTime;
		} else {
			diff = startTime - endTime;
		}
		try {
			// Each unit is the remainder after the larger ones, so 93784000 ms gives day 1, hour 2
			// and min 3.
			day = diff / (24 * 60 * 60 * 1000);
			hour = (diff / (60 * 60 * 1000) - day * 24);
			min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
			sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the largest non-zero unit is returned, and a gap under one minute returns the
		// literal "0".
		if(day > 0){
			return YayaApplication.getContext().getString(R.string.day, day);
		}else if(day <= 0 && hour > 0){
			return YayaApplication.getContext().getString(R.string.hour, hour);
		}else if(day <= 0 && hour <= 0 && min > 0){
			return YayaApplication.getContext().getString(R.string.minute, min);
		}
		return "0";
	}
	
	/**
	 * 获得两个时间项之间的间隔
	 *  按时间差显示<br>
	 * xxx天xxx时xxx分<br>
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            截止时间
	 * @return String
	 */
	public static String formatElapsedFull(long startTime, long endTime) {
		long day = 0;
		long hour = 0;
		long min = 0;
		long sec = 0;
		long diff;
		if (startTime < endTime) {
			diff = endTime - startTime;
		} else {
			diff = startTime - endTime;
		}
		try {
			day = diff / (24 * 60 * 60 * 1000);
			hour = (diff / (60 * 60 * 1000) - day * 24);
			min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
			sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String string = "";
		// Unlike formatElapsedShort, day, hour and minute texts are all joined, zeros included. So
		// 5400000 ms gives day 0, hour 1 and minute 30.
		string = YayaApplication.getContext().getString(R.string.day, day)
			    +YayaApplication.getContext().getString(R.string.hour, hour)
			    +YayaApplication.getContext().getString(R.string.minute, min);
		return string;
	}

	/**
	 * Same logic as formatClock: m:ss, h:mm:ss, or a day label followed by h:mm:ss.
	 */
	public static String formatClockWithDays(int seconds) {
		// 秒转换为时分秒
		int second = seconds % 60;
		int minute = seconds / 60;
		int hour = seconds / (3600);
		int day = seconds / (3600 * 24);

		StringBuffer ms = new StringBuffer();
		StringBuffer mm = new StringBuffer();
		StringBuffer mh = new StringBuffer();
		// 秒
		ms.append(second < 10 ? "0" + second : second + "");
		String duration = "";
		// 时分
		if (day > 0) {
			// 时
			mh.append(hour % 24);
			// 分
			mm.append(minute % 60 < 10 ? "0" + minute % 60 : minute % 60 + "");
			duration = YayaApplication.getContext().getString(R.string.day, day) + mh.toString() + ":"
					+ mm.toString() + ":" + ms.toString();
		} else if (hour > 0)  {
			// 分
			mm.append(minute % 60 < 10 ? "0" + minute % 60 : minute % 60 + "");
			// 时
			mh.append(hour);
			duration = mh.toString() + ":" + mm.toString() + ":" + ms.toString();
		} else {
			// 分
			mm.append(minute < 10 ? "0" + minute : minute + "");
			duration = mm.toString() + ":" + ms.toString();
		}
		return duration;
	}

	/**
	 * Shows whole hours when there is at least one, otherwise whole minutes, both truncated. So
	 * 3700 gives the hour text for 1, and 150 gives the minute text for 2.
	 */
	public static String formatHourOrMinute(int seconds) {
		int minute = seconds / 60;
		int hour = seconds / (3600);
		if (hour > 0) {
			return YayaApplication.getContext().getString(R.string.hour, hour);
		}
		return YayaApplication.getContext().getString(R.string.minute, minute);
	}

	public static String formatChineseYmd(long timemillis) {
		return chineseYearMonthDayFormat.format(new Date(timemillis));
	}
}
