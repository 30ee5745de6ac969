/*
 * Opens vendor permission screens through explicit intents that name a specific package and
 * activity, and reads system properties by reflection. Both open methods go through
 * startOrOpenDetails, which falls back to this app's details page in system settings when the
 * named activity is missing.
 */
package com.fenberix.yaya.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * 打开各手机系统（MIUI、EMUI）中设置悬浮窗权限的页面，读取系统属性。
 * When the vendor page does not exist on the phone, the app's own details page in the system
 * settings is opened instead.
 */
public class UserProfileLauncher {

	/**
	 * 小米：应用权限编辑页
	 */
	public static void openMiuiSettings(Context context) {
		Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
		intent.setClassName("com.miui.securitycenter",
				"com.miui.permcenter.permissions.AppPermissionsEditorActivity");
		// The editor page receives the package name to show through extra_pkgname.
		intent.putExtra("extra_pkgname", context.getPackageName());
		startOrOpenDetails(context, intent);
	}

	/**
	 * 华为：悬浮窗管理页
	 */
	public static void openEmuiSettings(Context context) {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.huawei.systemmanager",
				"com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
		startOrOpenDetails(context, intent);
	}

	/**
	 * 读取系统属性（如 ro.miui.ui.version.name），取不到时为null
	 */
	public static String getSystemProperty(String key) {
		try {
			Class<?> systemProperties = Class.forName("android.os.SystemProperties");
			Method get = systemProperties.getMethod("get", String.class);
			String value = (String) get.invoke(null, key);
			// An empty value is reported as null, so callers need to test only for null; any
			// reflection failure also gives null.
			return CharSequenceUtil.isEmpty(value) ? null : value;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void startOrOpenDetails(Context context, Intent intent) {
		try {
			// Only ActivityNotFoundException triggers the fallback; other exceptions from either
			// startActivity call reach the caller.
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.fromParts("package", context.getPackageName(), null));
			context.startActivity(details);
		}
	}
}
