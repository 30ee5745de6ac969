package com.fenberix.live.sdk.lib.listener;

/**
 * Callbacks for a download; progress and transRate arrive per file and are matched to their
 * download by downloadId.
 */
public interface OnDownloadListener {
	/**
	 * 下载结束回调
	 * @param statusCode 状态码
	 * @param fileName
	 * @param sdPath
	 * @param downloadId
	 */
	public void onDownloadFinished(int statusCode, String fileName, String sdPath, int downloadId);
	
	/**
	 * 下载进度
	 * @param fileName
	 * @param progress
	 * @param downloadId
	 */
	public void onDownloadProgress(String fileName, int progress, int downloadId, int transRate);
}
