/*
 * Decorates an EnvConfig. wrap returns the given config untouched when none of the three system
 * properties is set; otherwise it returns a wrapper. In the wrapper, host and port prefer the
 * properties, and every URL getter passes the wrapped value through rebase. Directory, folder and
 * debug getters delegate unchanged. Properties are read on every call, so later changes take
 * effect, but wrap decides only once whether to wrap.
 */
package com.fenberix.yaya.config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 本机服务器设置：Java系统属性 yaya.tcp.host、yaya.tcp.port、yaya.http.base（如 http://127.0.0.1:8080）。
 * 设置了哪一项，就把所选环境配置中对应的TCP主机、TCP端口或各HTTP URL的“协议://主机:端口”部分换成它，路径不变；
 * 都未设置时环境配置保持原样。
 */
class LocalServerConfig extends EnvConfig {

    static final String TCP_HOST = "yaya.tcp.host";

    static final String TCP_PORT = "yaya.tcp.port";

    static final String HTTP_BASE = "yaya.http.base";

    /**
     * Anchored at the start: a scheme, "://", then everything up to the first '/', '?' or '#',
     * which is the host and optional port. A url without a scheme does not match and is returned
     * unchanged.
     */
    private static final Pattern URL_BASE = Pattern.compile("^[a-zA-Z]+://[^/?#]*");

    private final EnvConfig config;

    private LocalServerConfig(EnvConfig config) {
        this.config = config;
    }

    /**
     * 有本机服务器设置时包装所选环境配置，否则原样返回。
     */
    static EnvConfig wrap(EnvConfig config) {
        // Checked once per wrap call; a property set afterwards is seen only by configs that were
        // already wrapped.
        if (System.getProperty(TCP_HOST) == null && System.getProperty(TCP_PORT) == null
                && System.getProperty(HTTP_BASE) == null) {
            return config;
        }
        return new LocalServerConfig(config);
    }

    /**
     * 设置了yaya.http.base时，把url的“协议://主机:端口”换成它。
     */
    static String rebase(String url) {
        String base = System.getProperty(HTTP_BASE);
        if (base == null || url == null) {
            return url;
        }
        // quoteReplacement keeps any '$' or '\' in the base literal; only the prefix is swapped,
        // so a path and query such as /app?m=LB stay as they are.
        return URL_BASE.matcher(url).replaceFirst(Matcher.quoteReplacement(base));
    }

    @Override
    public String getHost() {
        String host = System.getProperty(TCP_HOST);
        return host != null ? host : config.getHost();
    }

    @Override
    public int getPort() {
        String port = System.getProperty(TCP_PORT);
        // A non-numeric yaya.tcp.port makes parseInt throw NumberFormatException on each call.
        return port != null ? Integer.parseInt(port) : config.getPort();
    }

    @Override
    public String getStorageDir() {
        return config.getStorageDir();
    }

    @Override
    public String getUpdateUrl() {
        return rebase(config.getUpdateUrl());
    }

    @Override
    public String getServerUrl() {
        return rebase(config.getServerUrl());
    }

    @Override
    public String getAppFolder() {
        return config.getAppFolder();
    }

    @Override
    public String getChatUrl() {
        return rebase(config.getChatUrl());
    }

    @Override
    public boolean isDebug() {
        return config.isDebug();
    }

    @Override
    public String getGiftInfoUrl() {
        return rebase(config.getGiftInfoUrl());
    }

    @Override
    public String getApiBaseUrl() {
        return rebase(config.getApiBaseUrl());
    }

    @Override
    public String getApiRootUrl() {
        return rebase(config.getApiRootUrl());
    }

    @Override
    public String getGiftReportDir() {
        return config.getGiftReportDir();
    }

    @Override
    public String getDownloadUrl() {
        return rebase(config.getDownloadUrl());
    }

    @Override
    public String getSpeechDiscernUrl() {
        return rebase(config.getSpeechDiscernUrl());
    }

    @Override
    public String getWebUrl() {
        return rebase(config.getWebUrl());
    }
}
