/*
 * Buffers live text items in a priority queue ordered by currentTime, and runs one background
 * thread that keeps polling the earliest item off it while pushGifNotify feeds it from caller
 * threads. onDestroy stops the loop, shuts the executor down and clears the singleton, so the next
 * getInstance builds a fresh queue and thread. The static isOpenQueue pauses draining without
 * ending the thread.
 */
package com.fenberix.live.sdk.lib.onlive.queue;

import android.os.SystemClock;
import android.util.Log;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class RevOnLiveTxtQueue {
	private static RevOnLiveTxtQueue revOnLiveTxtQueue;
	/**
	 * Loop flag for the drain thread. onDestroy clears it, and it is volatile.
	 */
	private volatile Boolean isStart = true;
	public static final int QUEUE_MAX_SIZE = 100;
	private static final String TAG = RevOnLiveTxtQueue.class.getSimpleName();

	private ExecutorService onLiveTxtService = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r);
			t.setName("onLiveTxt-rec-cach-thread");
			return t;
		}
	});
	// 直播文字队列，按时间排序
	public PriorityBlockingQueue<OnLiveTxtObj> getOnLiveDataQueue;
	public static Boolean isOpenQueue = true;

	/**
	 * Only the first call's queueSize matters; later calls return the existing instance and ignore
	 * the argument.
	 */
	public static RevOnLiveTxtQueue getInstance(int queueSize) {
		if (revOnLiveTxtQueue == null) {
			revOnLiveTxtQueue = new RevOnLiveTxtQueue(queueSize);
		}
		return revOnLiveTxtQueue;
	}

	private RevOnLiveTxtQueue(int queueSize) {
		Log.i(TAG, "初始化队列成功");
		// queueSize is only the initial capacity and must be at least 1 or this throws
		// IllegalArgumentException; the queue grows past it, so pushGifNotify enforces the limit.
		getOnLiveDataQueue = new PriorityBlockingQueue<OnLiveTxtObj>(queueSize, new Comparator<OnLiveTxtObj>() {
			@Override
			public int compare(OnLiveTxtObj o1, OnLiveTxtObj o2) {
				// Earlier time sorts first: for times 1000 and 1500 compare returns -500, so the
				// 1000 item is polled first.
				return (int) (o1.getCurrentTime() - o2.getCurrentTime());
			}
		});
		onLiveTxtService.execute(new GetGifDataRunable());
	}

	// 想队列里面填充数据
	public void pushGifNotify(OnLiveTxtObj onLiveTxtObj) {
		try {
			if (getOnLiveDataQueue != null) {
				Log.i(TAG, "添加礼物到队列");
				// The size check precedes the offer, so at size 100 one more item still goes in;
				// at 101 and above new items are dropped without notice.
				if (getOnLiveDataQueue.size() <= QUEUE_MAX_SIZE) {
					getOnLiveDataQueue.offer(onLiveTxtObj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	class GetGifDataRunable implements Runnable {

		@Override
		public void run() {
			while (isStart) {
				if (isOpenQueue) {
					try {
						if (getOnLiveDataQueue != null && getOnLiveDataQueue.size() == 0) {
							// 表示当前无数据
							SystemClock.sleep(5L);
						} else {
							OnLiveTxtObj info = null;
							if (getOnLiveDataQueue != null) {
								// poll waits at most 1 ms and returns null if another thread
								// emptied the queue meanwhile, for example through clear.
								info = getOnLiveDataQueue.poll(1, TimeUnit.MILLISECONDS);
								Log.i(TAG, "从队列中获取上视频文字" + info);
								if (info != null) {
									Log.i(TAG, "礼物缓存大小：" + (getOnLiveDataQueue != null ? getOnLiveDataQueue.size() : 0));
								}
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					SystemClock.sleep(5L);
				}
			}
		}

	}

	/**
	 * 清空队列
	 */
	public void clear() {
		if (getOnLiveDataQueue != null) {
			getOnLiveDataQueue.clear();
		}
	}

	public void onDestroy() {
		// SystemClock.sleep ignores interrupts, so shutdownNow alone cannot end the loop; clearing
		// isStart first makes it exit on its next check.
		isStart = false;
		if (onLiveTxtService != null) {
			onLiveTxtService.shutdownNow();
		}
		if (getOnLiveDataQueue != null) {
			getOnLiveDataQueue.clear();
		}
		onLiveTxtService = null;
		getOnLiveDataQueue = null;
		revOnLiveTxtQueue = null;
	}

	public void dealGiftShowTime(OnLiveTxtObj info) {
		if (info != null) {
			// Blocks the caller for 5900 ms when info is non-null and returns at once for null.
			SystemClock.sleep(5900L);
		}
	}
}
