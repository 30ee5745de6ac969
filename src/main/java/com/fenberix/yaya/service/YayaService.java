/*
 * Starts and stops the app's background components. onCreate registers a YayaReceiver and launches
 * InitTlvTask, which builds the shared TlvStore on a background thread and then, back on the main
 * thread, posts a ServiceStartTask to the main looper. initManagers creates and registers the
 * heartbeat, float window, notification, group message, chat, push, download and live components.
 * onDestroy releases each of these that exists, unregisters the receiver and calls the
 * application's exit routine.
 */
package com.fenberix.yaya.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.fenberix.live.sdk.LiveService1;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.TlvStore;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.receiver.YayaReceiver;

import java.lang.ref.WeakReference;

/**
 * Core Service.
 */
public class YayaService extends Service {

	/**
	 * Bound to the main looper, so runnables posted through it run on the main thread whichever
	 * thread posts them.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	private ChatEventHandler chatEventHandler;
	private YayaReceiver receiver;
	private ServiceEventManager heartbeatManager;//心跳
	private LiveService1 liveService;//语音
	private PushMessageHandler pushMessageHandler;//推送
	private GameDownloadManager downloadManager;
	private MessageNotifier messageNotifier;
	private FloatWindowController floatWindowController;
	private GroupMessageService groupMessageService;

	/**
	 * Shared static store, built once by initTlvStore and left null if building it throws.
	 */
	public static TlvStore tlvStore;

	@Override
	public IBinder onBind(Intent intent) {
		Log.d("YayaService", "onBind");
		// Returning null makes binding attempts fail, so the service works only as a started
		// service.
		return null;
	}
	
private static class InitTlvTask extends AsyncTask<Void, Void, Void> {

	    /**
	     * The weak reference lets the service be collected if it is destroyed while the task runs;
	     * each step checks for null and skips its work in that case.
	     */
	    private WeakReference<YayaService> serviceRef;

	    public InitTlvTask(YayaService service) {
	        serviceRef = new WeakReference<YayaService>(service);
	    }

	    @Override
	    protected Void doInBackground(Void... params) {
	        YayaService service = serviceRef.get();
	        if (service != null) {
	            Log.d("YayaService","initTlvStore");
	            service.initTlvStore();
	        }
	        return null;
	    }

	    @Override
	    protected void onPostExecute(Void aVoid) {
	        super.onPostExecute(aVoid);
	        YayaService service = serviceRef.get();
	        if (service != null) {
	            service.postInitTask();
	        }
	        serviceRef.clear();
	    }
	}
	
	private void postInitTask(){
		mainHandler.post(new ServiceStartTask(this));
	}

	/**
	 * Every component is built with the application context rather than the service and is
	 * registered or started right after construction; onDestroy undoes each of these steps.
	 */
	final void initManagers(){
		//心跳
		heartbeatManager = new ServiceEventManager(getApplicationContext());
        heartbeatManager.start();
        //悬浮窗
        floatWindowController = new FloatWindowController(getApplicationContext());
        floatWindowController.registerListeners();
        //通知
        messageNotifier = new MessageNotifier(getApplicationContext());
        messageNotifier.init();
        //任务
        groupMessageService = new GroupMessageService();
		groupMessageService.register();
        //push并处理其他业务
		chatEventHandler = new ChatEventHandler();
		chatEventHandler.registerEvents();
        //拉取设置
		pushMessageHandler = new PushMessageHandler();
		pushMessageHandler.register();
        //下载
        downloadManager = new GameDownloadManager(getApplicationContext());
        downloadManager.register();
        
        //voice service
        liveService = LiveService1.getInstance();
        liveService.initial(getApplicationContext());
    }
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("TEST","service oncreate");
        final IntentFilter filter = new IntentFilter();
        // Maximum priority puts this receiver ahead of lower-priority receivers for ordered
        // broadcasts that match the filter.
        filter.setPriority(Integer.MAX_VALUE);
        filter.addAction("yaya.check.timeout.heartbeat");
        filter.addDataScheme("package");
        receiver = new YayaReceiver();
        registerReceiver(receiver, filter);
        // The TlvStore is built off the main thread, and the ServiceStartTask is posted only after
        // that work finishes.
        new InitTlvTask(this).execute();
        Log.d("TEST","service end");
	}

	private void initTlvStore() {
		try {
			if (tlvStore == null) {
				tlvStore = TlvUtil.initialTlvStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("YayaService", "initial tlv store failure."
					+ "exception:" + e.getStackTrace());
		} 
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		Log.d("YayaService", "onStartCommand");

		// START_NOT_STICKY tells the system not to recreate the service after killing it unless
		// start intents are still pending.
		return Service.START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		Log.d("YayaService", "onDestroy");
		// Components stay null until initManagers runs, so each one is checked before it is
		// released.
		if (heartbeatManager != null) {
			heartbeatManager.stop();
        }
		if (floatWindowController != null) {
			floatWindowController.release();
        }
		if (messageNotifier != null) {
			messageNotifier.cancelNotification();
        }
		if (chatEventHandler!= null) {
			chatEventHandler.unregisterEvents();;
        }
		if (groupMessageService != null) {
			groupMessageService.unregister();;
        }
		if (pushMessageHandler != null) {
			pushMessageHandler.unregister();;
        }
		if (downloadManager != null) {
			downloadManager.release();;
        }
		if (liveService != null) {
			liveService.onDestroy();
        }
        unregisterReceiver(receiver);
        YayaApplication.exitApp();
        super.onDestroy();
	}
}
