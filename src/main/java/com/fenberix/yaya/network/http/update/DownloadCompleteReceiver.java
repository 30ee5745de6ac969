/*
 * Handles a download broadcast by taking the download id from the intent and, when DownloadManager
 * reports that download successful, installing the file and announcing it on EventBus. The force
 * value comes from the static field last set by UpdateManager.downloadApk, so the event carries
 * the setting of whichever download started most recently.
 */
package com.fenberix.yaya.network.http.update;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.util.AppUtil;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

@SuppressLint("NewApi")
public class DownloadCompleteReceiver extends BroadcastReceiver {

	private final String TAG = "DownloadCompleteReceiver";

	@Override 

	public void onReceive(Context context, Intent intent) {  
		Logger.debug(TAG, "action:"+intent.getAction());
		// A missing extra yields -1, which matches no download row, so filePath stays null and
		// nothing is installed.
		long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		Logger.debug(TAG, "downloadId:"+downloadId);
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor cursor = downloadManager.query(query);
		String filePath = null;
		if (cursor != null &&cursor.moveToFirst()) {
			// Only STATUS_SUCCESSFUL fills the path; a failed, paused or pending download leaves
			// it null.
			int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			//下载完成
			if (DownloadManager.STATUS_SUCCESSFUL == status){
				//通过下载管理器查询已下载好的文件所在的 文件路径
				filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
			}
		}
		Logger.debug(TAG, "filePath:"+filePath);
		// A null or empty path skips both the install and the event, so subscribers hear only
		// about completed files.
		if (CharSequenceUtil.isNotEmpty(filePath)) {
			//开始安装apk
			AppUtil.installApk(context, filePath);
			DownloadCompleteEvent event = new DownloadCompleteEvent();
			event.setFilePath(filePath);
			// String.valueOf on the Long gives "1", "0", or "null" if force was set to null.
			event.setForce(String.valueOf(UpdateManager.force));
			EventBus.getDefault().post(event);
		}
	}
}
