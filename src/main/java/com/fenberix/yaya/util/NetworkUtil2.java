/*
 * Reads the active network from ConnectivityManager and reduces it to availability flags or to one
 * of the NETWORK_* codes. Each public method queries afresh on every call and treats a missing
 * active network as no network.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态
 */
public class NetworkUtil2 {

	/** 无网络 */
	public static final int NETWORK_NONE = 0;
	/** wifi */
	public static final int NETWORK_WIFI = 1;
	/** 3G/4G等高速移动网络 */
	public static final int NETWORK_MOBILE_FAST = 2;
	/** 2G移动网络（不支持视频） */
	public static final int NETWORK_MOBILE_2G = 3;
	/** 其他网络（有线等） */
	public static final int NETWORK_OTHER = 4;
	/** wap接入点（cmwap等），http须走代理 */
	public static final int NETWORK_WAP = 5;

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// isAvailable can be true before any connection exists, so this check is looser than
		// isNetworkConnected.
		return info != null && info.isAvailable();
	}

	/**
	 * 网络是否已连接
	 */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * 当前网络类型，见NETWORK_*常量
	 */
	public static int getNetworkType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null || !info.isConnected()) {
			return NETWORK_NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NETWORK_WIFI;
		}
		// Types that are neither Wi-Fi nor mobile, such as Ethernet or Bluetooth, fall into OTHER.
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return NETWORK_OTHER;
		}
		String apn = info.getExtraInfo();
		// The APN check comes before the subtype check, so a wap APN on a fast subtype still
		// reports WAP.
		if (apn != null && apn.toLowerCase().contains("wap")) {
			return NETWORK_WAP;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return NETWORK_MOBILE_2G;
		// Every subtype not listed above, including newer or unknown ones, counts as fast.
		default:
			return NETWORK_MOBILE_FAST;
		}
	}
}
