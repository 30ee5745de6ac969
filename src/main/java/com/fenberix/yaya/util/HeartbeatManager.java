/*
 * Runs a repeating heartbeat on its own `HandlerThread`. `start` first calls `stop`, so at most
 * one thread and one handler stay live. It then schedules `HeartbeatTask` 2000 ms ahead, and that
 * task keeps rescheduling itself while `heartbeatHandler` is non-null. The fields are
 * package-visible static state read by the task, and `heartbeatSleepMillis` lets callers delay
 * each beat.
 */
package com.fenberix.yaya.util;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.TimerTask;

public class HeartbeatManager {
	protected static final String TAG = HeartbeatManager.class.getSimpleName();
	private static HandlerThread heartbeatThread = null;
	private static TimerTask timerTask = null;
	static Handler heartbeatHandler = null;
	static Runnable heartbeatRunnable = new HeartbeatTask();
	/**
	 * Extra delay, in ms, that the task sleeps on the heartbeat thread before each post. `stop`
	 * resets it to 0.
	 */
	public static long heartbeatSleepMillis = 0;

	/**
	 * 心跳
	 */
	public static void start() {
		// Tearing down first keeps repeated `start` calls from leaving an older thread running
		// with a second self-rescheduling task.
		stop();
		
		try {
			heartbeatThread = new HandlerThread("hearbeatAv");
			heartbeatThread.start();
			heartbeatHandler = new Handler(heartbeatThread.getLooper());
			
			if (null != heartbeatRunnable) {
				heartbeatHandler.postDelayed(heartbeatRunnable, 2000);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * 停止心跳
	 */
	public static void stop() {
		try {
			if (heartbeatHandler != null) {
				if (heartbeatRunnable != null) {
					heartbeatHandler.removeCallbacks(heartbeatRunnable);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Nulling the handler is what stops an already running HeartbeatTask from rescheduling
		// itself. The thread's looper is quit here so the thread ends.
		heartbeatHandler = null;
		if (heartbeatThread != null) {
			// `quit` drops messages still queued on the looper, including the next scheduled beat.
			heartbeatThread.quit();
		}
		heartbeatThread = null;
		heartbeatSleepMillis = 0;
	}
}
