/*
 * Buffers incoming TqGiveGiftNotify messages and hands them out one at a time as EventBus events.
 * pushGifNotify adds to a bounded queue. A single worker thread, started by the constructor, polls
 * that queue and posts a TqMarqueueNotifyEvent for each message. After each post the worker closes
 * the isOpenQueue gate and waits until outside code opens it again. onDestroy stops the worker and
 * clears the singleton.
 */
package com.fenberix.live.sdk.lib.gift;

import android.os.SystemClock;
import android.util.Log;

import com.fenberix.live.sdk.logic.listener.event.TqMarqueueNotifyEvent;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.TqGiveGiftNotify;

import de.greenrobot.event.EventBus;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 接收通知的缓存队列
 */
public class MqGiftQueue{
	
	private static final String TAG = MqGiftQueue.class.getSimpleName();
	
	private static MqGiftQueue mqGiftQueue;
	//接收礼物线程池
	private ExecutorService getGifNotiryService = Executors.newSingleThreadExecutor(new ThreadFactory() { 
	    public Thread newThread(Runnable r) { 
	    	Thread thread =  new Thread(r);     
            thread.setName("gift-rec-cach-thread");  
            return thread;     
	    }
	 });
	//礼物缓存队列
	public ArrayBlockingQueue<TqGiveGiftNotify> getGifDataQueue;
	//队列最大大小
	public static final int QUEUE_MAX_SIZE = 100;
	//获取礼物时间间隔
	public static final int GET_GIF_SLEEP_INTERVAL = 60000;
	//是否需要获取礼物
	public static Boolean toGetGigt = false;
	/**
	 * Gate for the worker: it is set false as each notification is posted, and the worker waits
	 * until something sets it back to true.
	 */
	public static Boolean isOpenQueue = true;
	//是否停止
	private volatile Boolean isStart = true;
	
	private MqGiftQueue(int maxSize) {
		Log.i(TAG, "初始化队列成功");
		getGifDataQueue = new ArrayBlockingQueue<TqGiveGiftNotify>(maxSize);
		//初始化线程池
		getGifNotiryService.execute(new GetGifDataRunable());
	}
	//单例模式获取单钱
	public  static MqGiftQueue getInstance(int maxSize){
		if(mqGiftQueue == null){
			mqGiftQueue = new MqGiftQueue(maxSize);
		}
		return mqGiftQueue;
	}

	/**
	 * push消息到队列
	 * @param userGiveGiftNotify
	 */
	public void pushGifNotify(TqGiveGiftNotify userGiveGiftNotify){
		try {
			if(getGifDataQueue != null){	 
				Log.i(TAG, "添加礼物到队列");
				// With QUEUE_MAX_SIZE at 100, an offer is still tried at size 100. Once the
				// array's capacity of maxSize is full, offer returns false and the notification is
				// dropped.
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
		// Setting isStart to false ends the worker loop. Nulling the fields makes the worker's
		// null checks skip any further work.
		isStart = false;
		if(getGifNotiryService != null){
			getGifNotiryService.shutdownNow();
		}
		if(getGifDataQueue!=null){
			getGifDataQueue.clear();
		}
		getGifNotiryService = null;
		getGifDataQueue = null;
		mqGiftQueue = null;
	}
	
	/**
	 * 从队列中获取消息
	 */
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
						 TqGiveGiftNotify mTqGiveGiftNotify = getGifDataQueue.poll(1, TimeUnit.MILLISECONDS);
						 Log.i(TAG, "从队列中获取礼物"+mTqGiveGiftNotify);
						 if(mTqGiveGiftNotify != null){
							 Log.i(TAG, "礼物缓存大小：" + (getGifDataQueue!=null?getGifDataQueue.size():0));
							 TqMarqueueNotifyEvent event = new TqMarqueueNotifyEvent();
							 event.setNotify(mTqGiveGiftNotify);
							 isOpenQueue = false;
							 EventBus.getDefault().post(event);
						 }
					 }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
