/*
 * Runs one HTTP GET on its own thread and streams the body into savePath. It creates the parent
 * folder first. While reading it reports whole-percent progress, then ends with exactly one
 * onDownloadFinished call. Any non-200 response or exception gives status 0. This class does not
 * delete a partly written file. The listener is optional, and both callbacks run on this download
 * thread.
 */
package com.fenberix.live.sdk.lib.http.download;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.util.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载线程：把 url 下载到 savePath，结束时回调 onDownloadFinished，
 * 状态码 1 为下载成功，0 为下载失败(失败时已写的文件由监听者删除)
 */
public class FileDownloadThread extends Thread {

	private static final String TAG = "FileDownloadThread";

	/** 下载成功 */
	private static final int STATUS_SUCCESS = 1;
	/** 下载失败 */
	private static final int STATUS_FAIL = 0;

	/**
	 * The same 15-second limit applies to both connecting and each read.
	 */
	private static final int TIMEOUT = 15 * 1000;

	/** 下载类型("1" 图标, "2" 动画) */
	private String type;
	private String url;
	private String savePath;
	private OnDownloadListener listener;
	private int downloadId;

	public FileDownloadThread(String type, String url, String savePath, OnDownloadListener listener, int downloadId) {
		this.type = type;
		this.url = url;
		this.savePath = savePath;
		this.listener = listener;
		this.downloadId = downloadId;
	}

	@Override
	public void run() {
		// The status starts as failure. Only a read that finishes without error switches it to
		// success, so every other path reports 0.
		int status = STATUS_FAIL;
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			File file = new File(savePath);
			// A bare file name has no parent, so no folder is created for it.
			if (file.getParentFile() != null) {
				FileUtil.createFolder(file.getParentFile().getAbsolutePath());
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// The content length is -1 when the server sends no length. Then the check below
				// skips every progress callback.
				int total = conn.getContentLength();
				in = conn.getInputStream();
				out = new FileOutputStream(file);
				byte[] buffer = new byte[4096];
				int current = 0;
				int lastProgress = -1;
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					current += len;
					if (total > 0 && listener != null) {
						// The product is computed as a long, because current * 100 overflows an
						// int above about 21 MB. For example, current 30,000,000 of a total of
						// 60,000,000 gives 50.
						int progress = (int) (current * 100L / total);
						// The callback fires only when the whole percent changes. With 4096-byte
						// reads of a 1,000,000-byte body, about every third chunk moves the
						// percent.
						if (progress != lastProgress) {
							lastProgress = progress;
							listener.onDownloadProgress(url, progress, downloadId, current);
						}
					}
				}
				out.flush();
				status = STATUS_SUCCESS;
			} else {
				Logger.error(TAG, "download " + url + " http code:" + conn.getResponseCode());
			}
		} catch (Exception e) {
			Logger.error(TAG, "download " + url + " type " + type + " failed:" + e);
		} finally {
			// Close failures are ignored, so they do not change the status already chosen.
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		// This runs after the finally block, so the connection is already released when the
		// listener learns the result.
		if (listener != null) {
			listener.onDownloadFinished(status, url, savePath, downloadId);
		}
	}
}
