/*
 * Gathers identifiers and facts about the device and app: fixed app and channel ids, build fields,
 * telephony, Wi-Fi and network state, package version and screen size. Most lookups take a Context
 * and turn any exception into an empty string, null or 0 instead of throwing. The no-argument
 * variants read the static appContext, which only getDeviceId(Context) fills in. Until that call
 * has been made with a non-null context, they yield null or empty values.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.fenberix.live.sdk.lib.type.OsType;
import com.fenberix.yaya.service.ServiceEventManager;

import java.util.UUID;

/**
 * 设备与应用信息：设备号、应用号、渠道、系统与机型、版本、网络与屏幕等。
 * getDeviceId(Context)在应用启动时最先调用，同时记下应用上下文，供无参的方法使用。
 */
public class DeviceInfo {

	/** 应用号（服务器分配给本应用的编号） */
	private static final String APP_ID = "1000";

	/** 渠道号 */
	private static final String CHANNEL_ID = "yaya";

	/** manifest中&lt;meta-data&gt;的环境名（test、product、developer），缺省时为生产环境 */
	private static final String META_ENVIRONMENT = "environment";

	/**
	 * Set once, from the first non-null context passed to getDeviceId(Context). The application
	 * context is preferred so that no activity is kept alive by this static field.
	 */
	private static Context appContext;

	/**
	 * Cached after the first successful lookup and never recomputed in this process, even if
	 * another source becomes available later.
	 */
	private static String deviceId;

	/**
	 * 设备号：IMEI；取不到时用ANDROID_ID；仍取不到时生成一个并保存在本机
	 */
	public static synchronized String getDeviceId(Context context) {
		if (context != null && appContext == null) {
			appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}
		// With no context yet, the method returns null. Once an id has been found, later calls
		// skip every lookup and return the cached value.
		if (deviceId == null && appContext != null) {
			String id = getImei(appContext);
			// An empty IMEI and a null ANDROID_ID both fall through, because getImei returns an
			// empty string on failure while getAndroidId returns null.
			if (CharSequenceUtil.isEmpty(id)) {
				id = getAndroidId(appContext);
			}
			if (CharSequenceUtil.isEmpty(id)) {
				SharedPreferences preferences = appContext.getSharedPreferences("device_info", Context.MODE_PRIVATE);
				id = preferences.getString("device_id", null);
				if (id == null) {
					// A random UUID with its dashes removed is 32 hex characters. commit writes
					// synchronously, so the same id is read back on the next start.
					id = UUID.randomUUID().toString().replaceAll("-", "");
					preferences.edit().putString("device_id", id).commit();
				}
			}
			deviceId = id;
		}
		return deviceId;
	}

	public static String getDeviceId() {
		return getDeviceId(appContext);
	}

	/**
	 * 运行环境名，取自manifest的meta-data "environment"；未配置时为null（即生产环境）
	 */
	public static String getEnvironment(Context context) {
		// Any failure, such as a missing package entry, yields null, which is the same result as
		// an absent key.
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData != null ? info.metaData.getString(META_ENVIRONMENT) : null;
		} catch (Exception e) {
			return null;
		}
	}

	public static String getAppId() {
		return APP_ID;
	}

	/** 当前账号所属的应用号 */
	public static String getCurrentAccount() {
		// This returns the fixed APP_ID constant; no account state is read. The next three methods
		// return the same constant.
		return getAppId();
	}

	/** 当前账号所属的应用号 */
	public static String getCurrentUserId() {
		return getAppId();
	}

	/** 当前账号所属的应用号 */
	public static String current() {
		return getAppId();
	}

	/** 当前账号所属的应用号 */
	public static String getDeviceInfo() {
		return getAppId();
	}

	/** 本机SharedPreferences文件名前缀 */
	public static String getDeviceKey(Context context) {
		// The context is ignored. The prefix is the fixed app id, so this and getDatabasePrefix
		// give the same value on every install.
		return getAppId();
	}

	/** 本机数据库文件名前缀 */
	public static String getDatabasePrefix(Context context) {
		return getAppId();
	}

	/**
	 * Both channel variants return the same constant, and the context is not used.
	 */
	public static String getChannelId(Context context) {
		return CHANNEL_ID;
	}

	public static String getChannelId() {
		return CHANNEL_ID;
	}

	/** 系统类型：Android */
	public static String getOsType() {
		return OsType.ANDROID;
	}

	/** 终端类型：Android */
	public static String getTerminalType() {
		return OsType.ANDROID;
	}

	/** 终端系统版本（API级别） */
	public static int getTerminalVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	public static String getMobileType() {
		return Build.MODEL;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getFactory() {
		return Build.MANUFACTURER;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getCpuType() {
		// Build.CPU_ABI is the primary instruction set the running build was made for.
		return Build.CPU_ABI;
	}

	/** CPU核数 */
	public static String getCpu() {
		// Counts the processors available to the runtime at the moment of the call, returned as
		// text.
		return String.valueOf(Runtime.getRuntime().availableProcessors());
	}

	public static String getImei(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception, including a SecurityException when the permission is missing, becomes
			// an empty string, and so does a null id.
			String imei = manager.getDeviceId();
			return imei != null ? imei : "";
		} catch (Exception e) {
			return "";
		}
	}

	public static String getImei() {
		return getImei(appContext);
	}

	public static String getImsi(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = manager.getSubscriberId();
			return imsi != null ? imsi : "";
		} catch (Exception e) {
			return "";
		}
	}

	/** SIM卡运营商名称 */
	public static String getSimInfo(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Unlike the other telephony getters, this one returns the manager's result without
			// replacing null.
			return manager.getSimOperatorName();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getAndroidId(Context context) {
		try {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			return null;
		}
	}

	public static String getMac(Context context) {
		try {
			WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = manager.getConnectionInfo();
			return info != null && info.getMacAddress() != null ? info.getMacAddress() : "";
		} catch (Exception e) {
			return "";
		}
	}

	public static String getMacAddress(Context context) {
		return getMac(context);
	}

	/** 语音识别使用的用户标识：设备号 */
	public static String getCuid(Context context) {
		return getDeviceId(context);
	}

	/** 会话令牌（登录后由服务器下发） */
	public static String getToken() {
		// Reads the static token field of ServiceEventManager directly, so the value is whatever
		// was last stored there.
		return ServiceEventManager.token;
	}

	/** 当前网络类型名，如 WIFI、MOBILE；无网络时为空串 */
	public static String getNetworkType(Context context) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			return info != null ? info.getTypeName() : "";
		} catch (Exception e) {
			return "";
		}
	}

	public static String getNetworkName(Context context) {
		return getNetworkType(context);
	}

	public static String getAppName(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			return manager.getApplicationLabel(context.getApplicationInfo()).toString();
		} catch (Exception e) {
			return "";
		}
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flags of 0 ask only for the basic package data. Any failure yields null, which the
			// version getters turn into an empty name or code 0.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info != null ? info.versionName : "";
	}

	public static String getVersionName() {
		return getVersionName(appContext);
	}

	public static String getAppVersion(Context context) {
		return getVersionName(context);
	}

	public static String getVersion(Context context) {
		return getVersionName(context);
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info != null ? info.versionCode : 0;
	}

	/** 屏幕分辨率，如 720x1280 */
	public static String getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Width comes first in the current orientation, so a phone held sideways reports 1280x720.
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	/** 屏幕分辨率，如 720x1280 */
	public static String getDisplay(Context context) {
		return getScreenSize(context);
	}
}
