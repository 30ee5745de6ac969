/*
 * Handler on a caller-chosen Looper; cancelPendingMessages uses a null token, which drops every
 * queued message and Runnable at once.
 */
package com.fenberix.yaya.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 后台线程上的Handler，可一次清除所有待处理的消息和任务
 */
public class MessageStackHandler extends Handler {

	public MessageStackHandler(Looper looper) {
		super(looper);
	}

	/**
	 * 清除所有尚未执行的消息和任务
	 */
	public void cancelPendingMessages() {
		removeCallbacksAndMessages(null);
	}
}
