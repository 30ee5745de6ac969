package com.fenberix.yaya.network.http;

/**
 * 
 * 下载回调
 * 
 */
public interface DownloadResultListener {

    /**
     * 
     * @param resultCode
     *            下载结果
     * @param url
     *            下载地址
     * @param content
     *            下载内容
     */
    public void notify(int resultCode, String url, byte[] content);
}
