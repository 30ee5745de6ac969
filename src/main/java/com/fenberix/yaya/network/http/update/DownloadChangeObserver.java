/*
 * Watches one DownloadManager entry and, on each content change, reads its downloaded bytes, total
 * bytes and status and forwards them to a Handler as one message. It reacts only after being
 * registered with a ContentResolver. The same Handler passed to the constructor receives the
 * progress messages and is given to ContentObserver as the thread on which onChange is delivered.
 */
package com.fenberix.yaya.network.http.update;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.io.File;

public class DownloadChangeObserver extends ContentObserver {

	private static final String TAG = "DownloadChangeObserver";
	
	private long downloadId;
	private Context context;
	private Handler handler;


	public DownloadChangeObserver(Context context, Handler handler,long downloadId) {
		super(handler);
		this.context=context;
		this.handler=handler;
		this.downloadId=downloadId;
	}

	@Override
	public void onChange(boolean selfChange) {
		updateView();
	}

	/**
	 * Sends what=0, arg1=bytes so far, arg2=total bytes and obj=the status boxed as an Integer;
	 * before the download row exists, the message carries -1, -1 and 0.
	 */
	public void updateView(){
		int[] bytesAndStatus = getBytesAndStatus(downloadId);
		Log.d(TAG,"bytesAndStatus:"+bytesAndStatus);
		handler.sendMessage(handler.obtainMessage(0, bytesAndStatus[0],
				bytesAndStatus[1],bytesAndStatus[2]));
	}


	/** 
	 * 通过query查询下载状态，包括已下载数据大小，总大小，下载状态 
	 */  
	@SuppressLint("NewApi")
	public int[] getBytesAndStatus(long downloadId) {
		// These defaults stay when the query yields no row, e.g. for an unknown id, so receivers
		// must treat -1 as unknown size.
		int[] bytesAndStatus = new int[] { -1, -1, 0 };
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId); 
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor c = null;
		try {
			c = downloadManager.query(query);
			if (c != null && c.moveToFirst()) {
				String file = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
				// Both sizes are read as int, so the values hold only for downloads below 2^31
				// bytes, matching the int arg fields of a Message.
				bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
				bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
				bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
				Log.d(TAG,"filename:"+file+"bytesAndStatus--->:"+bytesAndStatus[2]);
				if(file!=null){
					File installFile = new File(file);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri uri = Uri.fromFile(installFile);
					intent.setDataAndType(uri,"application/vnd.android.package-archive");
				}
				
			}
		} finally {
			// Closing in finally releases the cursor even when getColumnIndexOrThrow throws for a
			// missing column.
			if (c != null) {
				c.close();
			}
		}
		return bytesAndStatus;
	}  

}
