/*
 * Static Android helpers that find the foreground app, launch or check an app by package name,
 * start an APK install from a file, and gather device and app details into a TerminalInfo.
 */
package com.fenberix.yaya.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.TerminalInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: APP工具类
 */
public class AppUtil {

	/**
	 * 获取系统当前最前端运行的程序包名
	 */
	public static String getForegroundPackageName(Context context) {
		// From Lollipop on, the running-process list is used instead of the task list.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return getForegroundProcessName(context);
		}
		return getTopActivityPackageName(context);
	}

	private static String getForegroundProcessName(Context context) {
		Field processStateFiled = null;
		try {
			// processState is looked up by reflection on RunningAppProcessInfo; if the lookup
			// fails the field stays null.
			processStateFiled = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		List<ActivityManager.RunningAppProcessInfo> procs = ((ActivityManager) context
				.getSystemService(context.ACTIVITY_SERVICE)).getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> iterator = procs.iterator();
		while (iterator.hasNext()) {
			ActivityManager.RunningAppProcessInfo proc = iterator.next();
			// Returns the name of the first process that is foreground by importance and has
			// processState 2, or null when none matches.
			if (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				int state = 0;
				try {
					// If the field is null or unreadable, the exception is caught and state stays
					// 0, so this process is skipped.
					state = processStateFiled.getInt(proc);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (state == 2) {
					return proc.processName;
				}
			}
		}
		return null;
	}

	/**
	 * 获取系统栈顶Activity对应的包名(在android5.0之后getRunningAppProcesses、getRunningTasks都不可用，只能获取自己程序的栈顶Activity)
	 */
	public static String getTopActivityPackageName(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for only the most recent task and reads its top activity; get(0) throws if the list
		// comes back empty.
		Object topActivity = ((ActivityManager.RunningTaskInfo) activityManager.getRunningTasks(1).get(0)).topActivity;
		return ((ComponentName) topActivity).getPackageName();
	}

	/**
	 * 打开应用
	 */
	public static boolean launchApp(Context context, String packageName) {
		boolean result = false;
		if (!CharSequenceUtil.isEmpty(packageName)) {
			PackageManager pm = context.getPackageManager();
			try {
				// A package counts as launchable only if it has a launch intent, and true is
				// returned only after startActivity returns without throwing.
				Intent intent = pm.getLaunchIntentForPackage(packageName);
				if (null != intent) {
					context.startActivity(intent);
					result = true;
				}
			} catch (Exception e) {
				Log.w("AppUtil", "apk not install,packageName:" + packageName);
			}
		}
		return result;
	}

	/**
	 * 根据包名判断程序是否已安装
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		boolean result = false;
		PackageManager pm = context.getPackageManager();
		try {
			// Installation is judged by the presence of a launch intent, so a package with no
			// launchable activity reports false.
			Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
			if (null != launchIntent) {
				result = true;
			}
		} catch (Exception e) {
			Log.w("AppUtil", "apk not install,packageName:" + packageName);
		}
		return result;
	}

	/**
	 * 安装APK
	 */
	public static void installApk(Context context, String filePath) {
		File file = new File(filePath);
		// A missing file is silently ignored.
		if (file.exists()) {
			installApkFile(context, file);
		}
	}

	/**
	 * 安装APK
	 */
	public static void installApkFile(Context context, File file) {
		if (file.exists()) {
			Intent i = new Intent();
			// NEW_TASK lets the install screen start from a non-Activity context.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setAction(Intent.ACTION_VIEW);
			// The file URI is typed as an APK package archive so the system installer handles it.
			i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			context.startActivity(i);
		}
	}

	/**
	 * 生成终端信息
	 */
	public static TerminalInfo createTerminalInfo(Context context) {
		TerminalInfo terminalInfo = new TerminalInfo();
		// Each field is read from DeviceInfo at call time.
		terminalInfo.setAppId(DeviceInfo.getAppId());
		terminalInfo.setAppName(DeviceInfo.getAppName(context));
		terminalInfo.setAppVersion(DeviceInfo.getAppVersion(context));
		terminalInfo.setChannelId(DeviceInfo.getChannelId(context));
		terminalInfo.setImei(DeviceInfo.getImei(context));
		terminalInfo.setImsi(DeviceInfo.getImsi(context));
		terminalInfo.setMac(DeviceInfo.getMac(context));
		terminalInfo.setModel(DeviceInfo.getModel());
		terminalInfo.setOsType(DeviceInfo.getOsType());
		return terminalInfo;
	}
}
