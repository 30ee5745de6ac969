/*
 * Buffers UserGiveGiftNotify messages in priority order and posts each one as a
 * UserGiveGiftNotifyEvent from a single worker thread. After each post, the worker sleeps for a
 * time chosen from the gift count before it takes the next message. getInstance creates the
 * singleton and starts the worker. onDestroy stops the worker and clears the singleton.
 */
package com.fenberix.live.sdk.lib.gift;

import android.os.SystemClock;
import android.util.Log;

import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.logic.listener.event.UserGiveGiftNotifyEvent;

import de.greenrobot.event.EventBus;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 接收通知的缓存队列
 */
public class RevGifQueue{
	
	private static final String TAG = RevGifQueue.class.getSimpleName();
	
	private static RevGifQueue revGifQueue;
	//接收礼物线程池
	private ExecutorService getGifNotiryService = Executors.newSingleThreadExecutor(new ThreadFactory() { 
	    public Thread newThread(Runnable r) { 
	    	Thread thread =  new Thread(r);     
            thread.setName("gift-rec-cach-thread");  
            return thread;     
	    }
	 });
	//礼物缓存队列
	public PriorityBlockingQueue<UserGiveGiftNotify> getGifDataQueue;
	//队列最大大小
	public static final int QUEUE_MAX_SIZE = 100;
	//获取礼物时间间隔
	public static final int GET_GIF_SLEEP_INTERVAL = 1500;
	//是否需要获取礼物
	public static Boolean toGetGigt = false;
	/**
	 * The worker waits in 5 ms steps while this is false. This class never sets it, so outside
	 * code controls it.
	 */
	public static Boolean isOpenQueue = true;
	//是否停止
	private volatile Boolean isStart = true;
	
	private RevGifQueue(int maxSize) {
		Log.i(TAG, "初始化队列成功");
		// maxSize is only the initial capacity, because a PriorityBlockingQueue grows. The size
		// check in pushGifNotify is the only bound.
		getGifDataQueue = new PriorityBlockingQueue<UserGiveGiftNotify>(maxSize, new Comparator<UserGiveGiftNotify>(){

			@Override
			public int compare(UserGiveGiftNotify lhs, UserGiveGiftNotify rhs) {
				// Higher priority comes first, and on equal priority the smaller getTimes value
				// comes first. Example: priorities 3 and 1 give 1 - 3 = -2, so the priority-3
				// notify is taken first.
				int priority = rhs.getPriority() - lhs.getPriority();
				if (priority == 0) {
					return lhs.getTimes() - rhs.getTimes();
				}else{
					return rhs.getPriority() - lhs.getPriority();
				}
			}
			
		});
		//初始化线程池
		getGifNotiryService.execute(new GetGifDataRunable());
	}
	//单例模式获取单钱
	public  static RevGifQueue getInstance(int maxSize){
		if(revGifQueue == null){
			revGifQueue = new RevGifQueue(maxSize);
		}
		return revGifQueue;
	}

	public void pushGifNotify(UserGiveGiftNotify userGiveGiftNotify){
		try {
			if(getGifDataQueue != null){	 
				Log.i(TAG, "添加礼物到队列"+getGifDataQueue.size());
				// A push at size 100 is still accepted, so up to 101 entries can wait. Once there
				// are 101 or more, the notify is dropped without notice.
				if(getGifDataQueue.size()<=QUEUE_MAX_SIZE){
					getGifDataQueue.offer(userGiveGiftNotify);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 清理排队礼物
	 */
	public void clear(){
		if(getGifDataQueue != null){
			getGifDataQueue.clear();
		}
	}
	/**
	 * 销毁队列
	 */
	public void onDestroy(){
		Log.d(TAG, "onDestroy");
		isStart = false;
		if(getGifNotiryService != null){
			getGifNotiryService.shutdownNow();
		}
		if(getGifDataQueue!=null){
			getGifDataQueue.clear();
		}
		getGifNotiryService = null;
		getGifDataQueue = null;
		revGifQueue = null;
	}

	class GetGifDataRunable implements Runnable{

		@Override
		public void run() {
			while (isStart) {
				if(!isOpenQueue){
					SystemClock.sleep(5);
					continue;
				}
				try {
					if(getGifDataQueue!=null && getGifDataQueue.size()==0){
						//队列中没有消息延时线程
						SystemClock.sleep(5);
						continue;
					}
					if(getGifDataQueue != null){
						 // The 1 ms timeout keeps poll from blocking, so the loop checks isStart
						 // and isOpenQueue again within a few milliseconds.
						 UserGiveGiftNotify userGiveGiftNotify = getGifDataQueue.poll(1, TimeUnit.MILLISECONDS);
						 Log.i(TAG, "从队列中获取礼物"+userGiveGiftNotify);
						 if(userGiveGiftNotify != null){
							 Log.i(TAG, "礼物缓存大小：" + (getGifDataQueue!=null?getGifDataQueue.size():0));
							 UserGiveGiftNotifyEvent event = new UserGiveGiftNotifyEvent();
							 event.setNotify(userGiveGiftNotify);
							 EventBus.getDefault().post(event);
							 // This runs on the worker thread, so its sleep delays the next poll,
							 // not the caller of pushGifNotify.
							 dealGiftShowTime(userGiveGiftNotify);
						 }
					 }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Blocks the calling thread for a fixed time chosen by goodsItems. For example, 30 gives 2400
	 * ms, 1314 gives 5900 ms, and any value not listed gives 1900 ms.
	 */
	public void dealGiftShowTime(UserGiveGiftNotify userGiveGiftNotify){
		int goodsItems = userGiveGiftNotify.getGoodsItems();
		switch (goodsItems) {
		case 30:
			SystemClock.sleep(2400);
			break;
		case 66:
			SystemClock.sleep(3400);
			break;
		case 188:
			SystemClock.sleep(4400);
			break;
		case 520:
			SystemClock.sleep(5400);
			break;
		case 1314:
			SystemClock.sleep(5900);
			break;
		default:
			SystemClock.sleep(1900);
			break;
		}
	}
}
