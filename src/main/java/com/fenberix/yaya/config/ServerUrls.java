/*
 * Keeps fixed file, download and token endpoint addresses and returns each through
 * LocalServerConfig.rebase. When yaya.http.base is set, the scheme, host and port of all three are
 * swapped on every call.
 */
package com.fenberix.yaya.config;

/** 文件服务器地址：上传（table_up、table_pic）与下载共用的基础URL，以及JSON命令的下载接口。 */
public class ServerUrls {

    private static final String BASE_URL = "http://file.vendor.example";

    private static final String DOWNLOAD_URL = "http://nginx.vendor.example/app?m=LB";

    private static final String WEIXIN_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * 获取文件服务器基础URL（不以/结尾）。
     */
    public static String getBaseUrl() {
        return LocalServerConfig.rebase(BASE_URL);
    }

    /**
     * 获取下载接口URL（JSON命令）。
     */
    public static String getDownloadUrl() {
        return LocalServerConfig.rebase(DOWNLOAD_URL);
    }

    /**
     * 获取微信授权码换取access_token的接口URL。
     */
    public static String getWeixinTokenUrl() {
        return LocalServerConfig.rebase(WEIXIN_TOKEN_URL);
    }
}
