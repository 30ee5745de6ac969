/*
 * Static device and app lookups. Most pass straight through to DeviceInfo or DeviceUtils. The rest
 * report the OS type, the app versionCode, and whether the CPU can decode video.
 */
package com.fenberix.live.sdk.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.fenberix.live.sdk.lib.type.OsType;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DeviceUtils;

/**
 * 手机信息工具类
 */
public class TelephonyUtil {

	/**
	 * 应用id，同 DeviceInfo.getAppId
	 */
	public static String getAppId() {
		return DeviceInfo.getAppId();
	}

	/** 手机卡的 imsi，同 DeviceInfo.getImsi */
	public static String getImsi(Context context) {
		return DeviceInfo.getImsi(context);
	}

	/** 手机的 imei，同 DeviceInfo.getImei */
	public static String getImei(Context context) {
		return DeviceInfo.getImei(context);
	}

	/** 手机厂商，同 DeviceInfo.getManufacturer */
	public static String getManufacturer() {
		return DeviceInfo.getManufacturer();
	}

	/** 手机型号，同 DeviceInfo.getModel */
	public static String getTelephonyModel() {
		return DeviceInfo.getModel();
	}

	/**
	 * 系统类型 (OsType.ANDROID)
	 */
	public static String getOsType() {
		return OsType.ANDROID;
	}

	/**
	 * 系统类型 (OsType.ANDROID)，byte 形式
	 */
	public static Byte getOsTypeByte() {
		// Byte.valueOf parses the OsType.ANDROID string as a decimal number, and throws
		// NumberFormatException if it is not one in the range -128 to 127.
		return Byte.valueOf(OsType.ANDROID);
	}

	/**
	 * 应用的版本号(versionCode)，取不到时返回 null
	 */
	public static Integer getAppVersionCode(Context context) {
		// Any lookup failure becomes null, so callers must check before unboxing the result.
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionCode;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 是否是大礼物动画不支持置顶显示的机型，机型表见 DeviceUtils.isModelSupported
	 */
	public static boolean isSpecialModel() {
		return !DeviceUtils.isModelSupported();
	}

	/**
	 * 手机是否支持视频：视频解码库不支持 armeabi(ARMv5/v6) 的 cpu
	 */
	public static boolean isSupportVideo() {
		// Build.CPU_ABI gives only the primary ABI. Only an exact "armeabi" match counts as
		// unsupported.
		return !"armeabi".equals(Build.CPU_ABI);
	}
}
