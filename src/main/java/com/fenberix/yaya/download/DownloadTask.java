/*
 * download probes the file size and creates or reuses per-thread progress rows. It then
 * preallocates the file and starts one PartThread per block. Each thread writes its byte range at
 * its own offset and records progress in both downloadedSizes and the table. The calling thread
 * polls the threads, reports the summed progress, and finally reports error or completion.
 * canceled and failed are written by other threads and read by the polling loop.
 */
package com.fenberix.yaya.download;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.provider.DownloadDao;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多线程文件下载：文件按线程数分段，每段一个线程用 Range 请求下载；每段已下载的长度记在
 * download 表（DownloadDao），续传时从记录处继续。
 */
public class DownloadTask {

	private static final String TAG = "DownloadTask";

	/**
	 * Connect and read timeout in milliseconds, used for the size probe and for every part
	 * request.
	 */
	private static final int TIMEOUT = 20 * 1000;

	private final Context context;
	private final String url;
	private final File saveDir;
	private final int threadNum;
	private final String suffix;
	/** 是否从上次记录的进度继续下载 */
	private final boolean resume;

	/**
	 * Volatile because part threads and the polling loop read it while another thread calls
	 * cancel.
	 */
	private volatile boolean canceled = false;
	private boolean started = false;

	/** 每个线程(id从1开始)已下载的长度 */
	private final Map<Integer, Integer> downloadedSizes = new ConcurrentHashMap<Integer, Integer>();
	/**
	 * Passed to onDownloadError after the threads end.
	 */
	private volatile String errorMsg;
	private volatile boolean failed = false;

	public DownloadTask(Context context, String url, File saveDir, int threadNum, String suffix) {
		this(context, url, saveDir, threadNum, suffix, false);
	}

	public DownloadTask(Context context, String url, File saveDir, int threadNum, String suffix, boolean resume) {
		this.context = context;
		this.url = url;
		this.saveDir = saveDir;
		// A zero or negative thread count falls back to one thread.
		this.threadNum = threadNum > 0 ? threadNum : 1;
		this.suffix = suffix;
		this.resume = resume;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * 取消下载：各下载线程在下一次读取后停止，已下载的进度保留在表中。
	 */
	public void cancel() {
		canceled = true;
	}

	/**
	 * 开始下载并等待下载结束（在调用线程中阻塞）。同一任务只下载一次，重复调用直接返回。
	 */
	public void download(DownloadCallback callback) {
		// started is set under the lock, so two concurrent calls cannot both start; a repeated
		// call returns without calling the callback.
		synchronized (this) {
			if (started) {
				return;
			}
			started = true;
		}
		File saveFile = null;
		try {
			int fileSize = getFileSize();
			// A non-200 reply gives -1, and an unknown content length is also -1; both end with an
			// error that has a null message.
			if (fileSize <= 0) {
				callback.onDownloadError(url, null);
				return;
			}
			if (!saveDir.exists()) {
				saveDir.mkdirs();
			}
			saveFile = new File(saveDir, getFileName());

			Map<Integer, Integer> saved = resume ? DownloadDao.getDownloadedSizes(context, url) : null;
			// Resume only when there is one row per thread and the file already has the full size.
			// Otherwise the rows are replaced with zeros and the file is recreated at full length,
			// so each part can seek to its offset.
			if (saved == null || saved.size() != threadNum || !saveFile.exists() || saveFile.length() != fileSize) {
				DownloadDao.deleteDownloads(context, url);
				downloadedSizes.clear();
				for (int i = 1; i <= threadNum; i++) {
					downloadedSizes.put(i, 0);
				}
				DownloadDao.insertDownloads(context, url, saveFile.getPath(), downloadedSizes);
				RandomAccessFile raf = new RandomAccessFile(saveFile, "rw");
				raf.setLength(fileSize);
				raf.close();
			} else {
				downloadedSizes.putAll(saved);
			}

			// Ceiling division: fileSize 10 with 3 threads gives block 4, so the parts are bytes
			// 0-3, 4-7 and 8-9.
			int block = (fileSize % threadNum) == 0 ? fileSize / threadNum : fileSize / threadNum + 1;
			Thread[] threads = new Thread[threadNum];
			for (int i = 1; i <= threadNum; i++) {
				threads[i - 1] = new PartThread(saveFile, block, fileSize, i);
				threads[i - 1].start();
			}

			boolean running = true;
			while (running) {
				// Polls every 900 ms; progress keeps being reported until every thread has ended.
				Thread.sleep(900);
				running = false;
				for (Thread thread : threads) {
					if (thread.isAlive()) {
						running = true;
						break;
					}
				}
				// Returns without any callback; the part threads stop on their next read.
				if (canceled) {
					return;
				}
				if (!failed) {
					callback.onDownloadProgress(url, getDownloadedSize(), fileSize);
				}
			}
			if (canceled) {
				return;
			}
			// A thread whose stream ends before its range is full throws nothing, but it leaves
			// the sum short, so that also counts as an error.
			if (failed || getDownloadedSize() < fileSize) {
				callback.onDownloadError(url, errorMsg);
				return;
			}
			// Rows are deleted only on success, so a failed or canceled download can resume later.
			DownloadDao.deleteDownloads(context, url);
			callback.onDownloadComplete(url, saveFile.getPath());
		} catch (Exception e) {
			Log.e(TAG, "download error: " + url, e);
			if (!canceled) {
				callback.onDownloadError(url, null);
			}
		}
	}

	private int getDownloadedSize() {
		int size = 0;
		for (Integer value : downloadedSizes.values()) {
			size += value;
		}
		return size;
	}

	/**
	 * Sends a plain GET only to read the Content-Length header, then disconnects without reading
	 * the body.
	 */
	private int getFileSize() throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("GET");
			conn.connect();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return -1;
			}
			return conn.getContentLength();
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * 文件名取地址的最后一段（去掉参数），不以 .suffix 结尾时补上。
	 */
	private String getFileName() {
		String name = url;
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		// For a path /dl/app?v=2 with suffix apk, this gives app.apk; a name ending in '/' becomes
		// the url's hash code instead.
		name = name.substring(name.lastIndexOf('/') + 1);
		if (name.length() == 0) {
			name = String.valueOf(url.hashCode());
		}
		if (suffix != null && suffix.length() > 0 && !name.endsWith("." + suffix)) {
			name = name + "." + suffix;
		}
		return name;
	}

	/**
	 * 下载一段：[block*(id-1) + 已下载, min(block*id, fileSize) - 1]
	 */
	private class PartThread extends Thread {
		private final File saveFile;
		private final int block;
		private final int fileSize;
		private final int id;

		PartThread(File saveFile, int block, int fileSize, int id) {
			this.saveFile = saveFile;
			this.block = block;
			this.fileSize = fileSize;
			this.id = id;
		}

		@Override
		public void run() {
			// Starts from the length already recorded, so a resumed part requests only the bytes
			// it still needs.
			int downloaded = downloadedSizes.get(id);
			int start = block * (id - 1) + downloaded;
			int end = Math.min(block * id, fileSize) - 1;
			// With more threads than bytes the last parts are empty: fileSize 2 with 3 threads
			// makes part 3 run from byte 2 to byte 1, so it returns.
			if (start > end) {
				return;
			}
			HttpURLConnection conn = null;
			RandomAccessFile raf = null;
			InputStream in = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(TIMEOUT);
				conn.setReadTimeout(TIMEOUT);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
				// A 206 partial reply is required, except when the range is the whole file, where
				// a plain 200 body is also correct.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL
						&& !(start == 0 && end == fileSize - 1)) {
					throw new IllegalStateException("range not supported: " + conn.getResponseCode());
				}
				in = conn.getInputStream();
				// "rwd" writes file content through to storage on every write.
				raf = new RandomAccessFile(saveFile, "rwd");
				raf.seek(start);
				byte[] buffer = new byte[8 * 1024];
				int remain = end - start + 1;
				int len;
				// Reads are capped at remain, so extra bytes from the server never overwrite the
				// next part.
				while (!canceled && remain > 0 && (len = in.read(buffer, 0, Math.min(buffer.length, remain))) != -1) {
					raf.write(buffer, 0, len);
					remain -= len;
					downloaded += len;
					downloadedSizes.put(id, downloaded);
					// Progress is stored after every chunk of up to 8 KB, so a restart loses at
					// most the chunk in flight.
					DownloadDao.updateDownloadProgress(context, url, saveFile.getPath(), id, downloaded);
				}
			} catch (Exception e) {
				Log.e(TAG, "thread " + id + " download error: " + url, e);
				// Only marks the task failed; the other threads keep downloading their parts.
				failed = true;
			} finally {
				try {
					if (in != null) {
						in.close();
					}
					if (raf != null) {
						raf.close();
					}
				} catch (Exception ignored) {
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
	}
}
