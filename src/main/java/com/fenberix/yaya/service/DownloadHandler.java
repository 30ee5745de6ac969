/*
 * Runs on the looper of the thread that built the owning GameDownloadManager and turns its message
 * codes into toasts and events. Each negative code shows an error toast and posts a "-1"
 * DownloadNotifyEvent, and code 100 launches a DownloadThread.
 */
package com.fenberix.yaya.service;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.DownloadNotifyEvent;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

class DownloadHandler extends Handler {
	final GameDownloadManager manager;

	DownloadHandler(GameDownloadManager manager) {
		this.manager = manager;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case -3:
			ToastUtil.showToast(manager.context, manager.context.getString(R.string.sdcard_no));
			EventBus.getDefault().post(new DownloadNotifyEvent(manager.context, null, "-1", 0, 0));
			break;
		case -2:
			ToastUtil.showToast(manager.context, manager.context.getString(R.string.download_error_network_fail));
			EventBus.getDefault().post(new DownloadNotifyEvent(manager.context, null, "-1", 0, 0));
			break;
		case -1:
			// For -1, the message object carries the failure text passed in by onDownloadError,
			// and blank text falls back to the generic download error string.
			String msg=(String) message.obj;
			if(TextUtil.isNotBlank(msg)){
				ToastUtil.showToast(manager.context,msg);
			}else{
				ToastUtil.showToast(manager.context,manager.context.getString(R.string.download_error));
			}
			EventBus.getDefault().post(new DownloadNotifyEvent(manager.context, null, "-1", 0, 0));
			break;
		case 100:
			new DownloadThread(this).start();
		}

	}
}
