/*
 * Eagerly created stateless singleton; getBaseUrl delegates to ServerUrls, so it follows the
 * yaya.http.base override.
 */
package com.fenberix.yaya.config;

/** 服务器配置：文件服务器基础URL。 */
public class ServerConfig {

    private static final ServerConfig INSTANCE = new ServerConfig();

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    /** 获取文件服务器基础URL（不以/结尾）。 */
    public String getBaseUrl() {
        return ServerUrls.getBaseUrl();
    }
}
