/*
 * Schedules and cancels a one-shot broadcast to alarmClass through AlarmManager. Both methods
 * build the same PendingIntent (explicit intent to alarmClass with the given action, request code
 * 0), so cancelAlarm only clears an alarm that scheduleBroadcast set with the same class and
 * action.
 */
package com.fenberix.yaya.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmUtil {

	private static String TAG = "SecheduleUtil";

	public static void cancelAlarm(Context context,Class<?> alarmClass, String action) {
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, alarmClass);
		intent.setAction(action);
		// FLAG_CANCEL_CURRENT drops any existing matching PendingIntent first; AlarmManager.cancel
		// still finds the alarm because intents are matched by component and action.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		alarm.cancel(pendingIntent);
	}

	/**
	 * 指定时间后发广播
	 *
	 * @param action
	 * @param delayMillisec
	 */
	public static void scheduleBroadcast(Context context,Class<?> alarmClass,String action, long delayMillisec) {
		Log.d(TAG, "secheduleBroadcast action:" + action);
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context,alarmClass);
		intent.setAction(action);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// RTC_WAKEUP uses wall-clock time and wakes the device, so a delay of 60000 fires about
		// one minute from now.
		alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillisec, pendingIntent);
	}
}
