/*
 * Decides whether the device is capable from its processor count and free memory, and rejects a
 * fixed list of model strings. isCapableDevice combines getCpuCount and getAvailableMemoryMb. When
 * the device cannot be read, both fall back to low values (1 processor, 0 MB), so a failed read
 * makes the device count as not capable.
 */
package com.fenberix.yaya.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.File;

public class DeviceUtils {
	/**
	 * 判断是否需要开启某个功能可以根据当前内存状况和设备性能进行 <br/>
	 * 主要看经验值 ：1>1;2>50;
	 * */
	public static boolean isCapableDevice(Context context) {
		// Both conditions must hold: 4 processors with 49 MB free gives false, and 2 processors
		// with 50 MB free gives true.
		return (DeviceUtils.getCpuCount() > 1
				&& DeviceUtils.getAvailableMemoryMb(context) >= 50);
	}

	/**
	 * Build.MODEL is matched exactly and case-sensitively against the listed strings; any other
	 * model, including one that differs only in spacing, counts as supported.
	 */
	public static boolean isModelSupported() { 
		if ("LG-D858".equals(android.os.Build.MODEL))
			return false;
		if ("vivo Xplay3S".equals(android.os.Build.MODEL))
			return false;
		if ("HTC M8Sw".equals(android.os.Build.MODEL))
			return false;
		if("E7".equals(android.os.Build.MODEL))
			return false;
		if("GiONEE E7".equals(android.os.Build.MODEL))
			return false;
		if("TCL M3G".equals(android.os.Build.MODEL))
			return false;
		if("Nexus 5".equals(android.os.Build.MODEL))
			return false;
		if("C6603".equals(android.os.Build.MODEL))
			return false;
		if("NX511J".equals(android.os.Build.MODEL))
			return false;
		return true;
	}

	/**
	 * get cpu count <br/>
	 * getting the default value as 1
	 * */
	public static int getCpuCount() {

		int cpuCount;
		try {
			// Counts the entries of the sysfs cpu folder that the filter accepts. If listFiles
			// returns null because the folder cannot be read, the length access throws and the
			// catch yields 1.
			cpuCount = new File("/sys/devices/system/cpu/")
					.listFiles(new PicUploadCallback()).length;
		} catch (Exception e) {
			e.printStackTrace();
			cpuCount = 1;
		}
		return cpuCount;
	}

	/** 可使用内存 **/
	public static int getAvailableMemoryMb(Context context) {

		int availableMemoryMb;

		// A null context reports 0 MB, which makes isCapableDevice return false.
		if (context == null) {
			availableMemoryMb = 0;
		} else {

			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(mi);
			// Integer division truncates, so 52,428,799 bytes gives 49 MB rather than 50.
			availableMemoryMb = (int) (mi.availMem / 1024 / 1024);
		}

		return availableMemoryMb;
	}
}
