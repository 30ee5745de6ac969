package com.fenberix.yaya.network.http;

/**
 * 
 * 下载回调
 * 
 */
public interface DownloadResultListener {

    /**
     * 
     * @param statusCode
     *            下载结果
     * @param content
     *            下载内容
     */
    public void notify(int statusCode, String content, byte[] result);
}
