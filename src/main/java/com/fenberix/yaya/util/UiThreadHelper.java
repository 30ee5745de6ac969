/*
 * Hands out one lazily created Handler on the main Looper; synchronization keeps concurrent first
 * calls from creating two.
 */
package com.fenberix.yaya.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程的Handler，用于把任务切到UI线程执行
 */
public class UiThreadHelper {

	private static Handler handler;

	public static synchronized Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}
}
