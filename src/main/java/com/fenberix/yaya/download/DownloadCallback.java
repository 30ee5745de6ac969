package com.fenberix.yaya.download;

/**
 * 下载任务回调
 */
public interface DownloadCallback {

	/**
	 * 下载进度
	 *
	 * @param url      下载地址
	 * @param progress 已下载字节数
	 * @param total    文件总字节数
	 */
	void onDownloadProgress(String url, int progress, int total);

	/**
	 * 下载失败
	 *
	 * @param url 下载地址
	 * @param msg 提示信息，可为空
	 */
	void onDownloadError(String url, String msg);

	/**
	 * 下载完成
	 *
	 * @param url  下载地址
	 * @param path 本地文件路径
	 */
	void onDownloadComplete(String url, String path);
}
