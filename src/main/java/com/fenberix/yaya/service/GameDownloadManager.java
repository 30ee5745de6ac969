/*
 * Downloads game APKs one at a time and queues further requests by URL. A start request either
 * creates the static current task and sends code 100 so the handler spawns a DownloadThread, or,
 * if another URL is running, queues the game in pendingDownloads. Through the DownloadCallback
 * methods, completion and error clear the current task and start the next queued game, and
 * completion also installs the APK.
 */
package com.fenberix.yaya.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.download.DownloadCallback;
import com.fenberix.yaya.download.DownloadTask;
import com.fenberix.yaya.logic.model.DownloadEvent;
import com.fenberix.yaya.logic.model.DownloadNotifyEvent;
import com.fenberix.yaya.logic.model.OperationDownloadEvent;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.provider.DownloadDao;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.AppUtil;
import com.fenberix.yaya.util.StorageUtil;
import com.fenberix.yaya.util.TextUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GameDownloadManager implements DownloadCallback {

	private static final String tag = GameDownloadManager.class.getSimpleName();

	/**
	 * Static so that DownloadThread and the static checkDownloadStatus can reach it; null means
	 * nothing is downloading.
	 */
	static DownloadTask currentTask;
	Context context;

	public static Map<String, QueryGameInfo> pendingDownloads = new HashMap<String, QueryGameInfo>();

	private Long lastProgressTime = 0L;
	
	private AppPreferences fileStore;

	public GameDownloadManager(Context context) {
		this.context = context;
		fileStore = new AppPreferences(context);
	}

	/**
	 * Created during field initialisation, so it binds to the looper of the thread that constructs
	 * this manager, and that thread handles its messages.
	 */
	private Handler handler = new DownloadHandler(this);

	public void register() {
		// Registers methods named onOperationDownloadEvent plus an EventBus thread-mode suffix;
		// the Async suffix below means requests are handled on a background thread.
		EventBus.getDefault().register(this, "onOperationDownloadEvent");
	}

	/**
	 * 下载
	 * 
	 * @param event
	 */
	public void onOperationDownloadEventAsync(OperationDownloadEvent event) {
		Logger.log("TEST", "---------------------"+event.getStatus());
		if (event != null && event.getStatus().equals("1")) { // 开始下载
			if (!StorageUtil.isExternalStorageMounted()) {
				handler.sendEmptyMessage(-3);
			} else {  
				// A missing game info, a blank URL, or a URL that does not start with "http" goes
				// to the -1 handler case with no message, which shows the generic error.
				if(event.getInfo()==null||!TextUtil.isNotBlank(event.getInfo().getDownUrl())||!event.getInfo().getDownUrl().startsWith("http")){
					handler.sendEmptyMessage(-1);
					return;
				}
				
				// Only 0, neither running nor queued, leads to a start or a queue entry. Because
				// play is false, the installed check is skipped, so 4 cannot come back here.
				switch (checkDownloadStatus(this.context, event.getInfo(), false)) {
				case 0: // 未下载
					if (currentTask == null) {
						currentTask = new DownloadTask(context, event.getInfo().getDownUrl(), new File(AppConstants.apkDirectory), 3, "apk",true);
						EventBus.getDefault().post(new DownloadNotifyEvent(context, event.getInfo(), "1", 0, 0));

						EventBus.getDefault().post(new DownloadEvent(event.getInfo().getDownUrl(), 2));
						// start download thread.
						handler.sendEmptyMessage(100);
					} else {
						if (event.getInfo().getDownUrl().equals(currentTask.getUrl())) {

						} else {
							pendingDownloads.put(event.getInfo().getDownUrl(), event.getInfo());
							EventBus.getDefault().post(new DownloadEvent(event.getInfo().getDownUrl(), 0));
						}

					}
					break;
				case 1: // 下载队列
					break;
				case 2: // 下载中
					break;
				case 4: // 已安装
					break;
				default:
					break;
				}
			}
		} else if (event.getStatus().equals("2")) { // 取消
			cancelDownload(event.getInfo());
		}
	}

	private void cancelDownload(QueryGameInfo gameInfo) {
		if (currentTask != null) {
			// Cancelling the running game also starts the next queued one, while cancelling a
			// queued game only removes it from the queue.
			if (currentTask.getUrl().equals(gameInfo.getDownUrl())) {
				currentTask.cancel();
				currentTask = null;
				pendingDownloads.remove(gameInfo.getDownUrl());
				EventBus.getDefault().post(new DownloadNotifyEvent(context, gameInfo, "-1", 0, 0));
				startNextDownload();
			} else {
				pendingDownloads.remove(gameInfo.getDownUrl());
				EventBus.getDefault().post(new DownloadEvent("", 0));
			}

		} else {
			EventBus.getDefault().post(new DownloadNotifyEvent(context, gameInfo, "-1", 0, 0));
		}
	}

	/**
	 * Returns 0 for null info or an unqueued URL, 4 when play is set and the package is installed,
	 * 2 for the running URL, 1 for a queued one, and -1 for a null URL. For example, a queued URL
	 * while another URL runs gives 1.
	 */
	public static int checkDownloadStatus(Context context, QueryGameInfo info, boolean play) {
		if (info == null) {
			return 0;
		} else if (TextUtil.isNotBlank(info.getGamePackage()) && play && AppUtil.isAppInstalled(context, info.getGamePackage())) {
			return 4;
		} else if (currentTask != null && info.getDownUrl() != null && info.getDownUrl().equals(currentTask.getUrl())) {// 下载中
			return 2;
		} else if (info.getDownUrl() != null) {
			return pendingDownloads.get(info.getDownUrl()) == null ? 0 : 1;
		}
		return -1;
	}

	private void startNextDownload() {
		if (pendingDownloads.size() == 0) {
			EventBus.getDefault().post(new DownloadEvent("", 0));
		} else {
			// Only the first entry the iterator yields is started, and a HashMap keeps no
			// insertion order, so queued games need not start in the order they were requested.
			Iterator<Map.Entry<String, QueryGameInfo>> its = pendingDownloads.entrySet().iterator();
			if (its.hasNext()) {
				Map.Entry<String, QueryGameInfo> entry = its.next();
				currentTask = new DownloadTask(context, entry.getValue().getDownUrl(), new File(AppConstants.apkDirectory), 3, "apk");
				// start download thread.
				handler.sendEmptyMessage(100);

				pendingDownloads.remove(entry.getKey());
				EventBus.getDefault().post(new DownloadNotifyEvent(context, entry.getValue(), "1", 0, 0));
				EventBus.getDefault().post(new DownloadEvent(entry.getKey(), 2));
			}
		}
	}

	public void release(){
		if (currentTask != null) {
			currentTask.cancel();
            currentTask = null;
        }
		DownloadDao.closeDatabase(context);
		pendingDownloads.clear();
		EventBus.getDefault().post(new DownloadEvent(null, 0));
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onDownloadProgress(String url, int progress, int total) {
		// Posts at most one progress event per second. Because lastProgressTime starts at 0, the
		// first callback posts, say at T; a callback at T+400 ms is then dropped and one at T+1200
		// ms posts.
		if (System.currentTimeMillis() - lastProgressTime > 1000) {
			QueryGameInfo gameInfo = new QueryGameInfo();
			gameInfo.setDownUrl(url);
			EventBus.getDefault().post(new DownloadNotifyEvent(context, gameInfo, "0", progress, total));
			lastProgressTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onDownloadError(String url,String msg) {
		Logger.log(tag, "ERROR URL:" + url);
		// Clearing the task before startNextDownload lets it create the next task, and the handler
		// message carries the error text for the toast.
		currentTask = null;
		EventBus.getDefault().post(new DownloadNotifyEvent(context, null, "-1", 0, 0));
		EventBus.getDefault().post(new DownloadEvent(url, -1));
		Message message = Message.obtain();
		message.what=-1;	
		message.obj=msg;
		handler.sendMessage(message);

		startNextDownload();

	}

	@Override
	public void onDownloadComplete(String url, String path) {
		Logger.log(tag, "COMPETE URL:" + url);
		currentTask = null;
		EventBus.getDefault().post(new DownloadNotifyEvent(context, null, "-1", 0, 0));
		EventBus.getDefault().post(new DownloadEvent(url, 1));
		
		File file = new File(path);
		if (file.exists()) {
			AppUtil.installApkFile(context, file);
		}

		startNextDownload();
	}
	
}
