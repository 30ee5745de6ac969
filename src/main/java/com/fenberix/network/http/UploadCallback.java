package com.fenberix.network.http;

/**
 * The result is either 0 or -1.
 */
public interface UploadCallback {
	/**
	 * 文件上传回调
	 * @param result 0:文件上传成功，-1:上传失败
	 * @param content 上传成功时为服务器返回的内容，失败时为空串
	 */
	public void notify(int result, String content);
}
