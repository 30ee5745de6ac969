/*
 * Converts between dp, sp and pixels using the display metrics of the given context, and reports
 * screen, status bar and wheel sizes in pixels.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸及单位换算
 */
public class DensityUtil {

	/**
	 * dp 转 px（四舍五入）
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive values. At density 2.0, 10.3 dp gives 20.6 +
		// 0.5 = 21.1, which truncates to 21 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px 转 sp（四舍五入）
	 */
	public static int px2sp(Context context, float pxValue) {
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * 屏幕宽度（px）
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	/**
	 * 屏幕高度（px）
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}

	/**
	 * 状态栏高度（px），取不到时为0
	 */
	public static int getStatusBarHeight(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the platform has no such dimen, which is why only positive
		// ids are read.
		if (resourceId > 0) {
			return context.getResources().getDimensionPixelSize(resourceId);
		}
		return 0;
	}

	/**
	 * 系统是否支持沉浸模式（4.4及以上）
	 */
	public static boolean isImmersiveSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	/**
	 * 转盘的边长：屏幕宽高中较小的一边
	 */
	public static int getWheelSize(Context context) {
		// On a 720x1280 screen the wheel is 720 px on each side, in either orientation.
		return Math.min(getScreenWidth(context), getScreenHeight(context));
	}
}
