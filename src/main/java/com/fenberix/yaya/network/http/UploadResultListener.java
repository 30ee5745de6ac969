/*
 * Single-method callback through which HTTP helpers report a result code and response text.
 */
package com.fenberix.yaya.network.http;

/**
 * 上传文件结果监听器
 * 
 */
public interface UploadResultListener {
	public void notify(int resultCode, String content);
}
