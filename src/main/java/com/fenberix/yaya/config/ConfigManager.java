package com.fenberix.yaya.config;

/** 环境配置管理类。 */
public class ConfigManager {

    /**
     * Holds the single shared instance; config stays null until setEnvironment is called, so every
     * getter below throws NullPointerException before that.
     */
    private static ConfigManager instance;
    private EnvConfig config;

    private ConfigManager() {
    }

    /**
     * 获取配置管理实例。
     * 
     * @return 配置管理实例。
     */
    public static synchronized ConfigManager getInstance() {
        // The method is already synchronized, so the inner lock and second null check add nothing
        // but are harmless.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置配置管理实例的环境配置。
     * 
     * @param environment
     *            配置类型。
     */
    public void setEnvironment(String environment) {
        // A null or unrecognised environment falls back to production settings.
        if (environment == null) {
            // Writes to the shared instance rather than this, which is the same object since the
            // constructor is private.
            getInstance().config = new ProductConfig();
        } else if ("test".equalsIgnoreCase(environment)) {
            // "test" and "product" match case-insensitively, but "developer" must match exactly;
            // "Developer" gets production settings.
            getInstance().config = new TestConfig();
        } else if ("product".equalsIgnoreCase(environment)) {
            getInstance().config = new ProductConfig();
        } else if ("developer".equals(environment)) {
            getInstance().config = new DeveloperConfig();
        } else {
            getInstance().config = new ProductConfig();
        }
        getInstance().config = LocalServerConfig.wrap(getInstance().config);
    }

    /**
     * 获取主机。
     * 
     * @return 主机。
     */
    public String getHost() {
        return config.getHost();
    }

    /**
     * 获取端口。
     * 
     * @return 端口。
     */
    public int getPort() {
        return config.getPort();
    }

    /**
     * 获取存储目录。
     * 
     * @return 存储目录。
     */
    public String getStorageDir() {
        return config.getStorageDir();
    }

    /**
     * 获取更新URL。
     * 
     * @return 更新URL。
     */
    public String getUpdateUrl() {
        return config.getUpdateUrl();
    }

    /**
     * 获取服务器URL。
     * 
     * @return 服务器URL。
     */
    public String getServerUrl() {
        return config.getServerUrl();
    }

    /**
     * 获取应用文件夹
     * 
     * @return 应用文件夹
     */
    public String getAppFolder() {
        // The app folder name, e.g. "yaya" in production; the chat URL is returned by getBbsUrl.
        return config.getAppFolder();
    }

    /**
     * 获取聊天室URL
     * 
     * @return 聊天室URL
     */
    public String getBbsUrl() {
        // Returns the environment's chat URL.
        return config.getChatUrl();
    }

    /**
     * 是否调试模式
     * 
     * @return true:调试模式 false:非调试模式
     */
    public boolean isDebug() {
        return config.isDebug();
    }

    /**
     * 获取基础URL
     * 
     * @return 基础URL
     */
    public String getApiBaseUrl() {
        return config.getApiBaseUrl();
    }

    /**
     * 获取根URL
     * 
     * @return 根URL
     */
    public String getApiRootUrl() {
        return config.getApiRootUrl();
    }

    /**
     * 获取礼物信息URL
     * 
     * @return 礼物信息URL
     */
    public String getGiftInfoUrl() {
        return config.getGiftInfoUrl();
    }

    /** 获取礼物上报存储目录 */
    public String getGiftReportDir() {
        return config.getGiftReportDir();
    }

    /** 获取下载URL */
    public String getDownloadUrl() {
        return config.getDownloadUrl();
    }

    /** 获取语音识别 */
    public String getSpeechDiscernUrl() {
        return config.getSpeechDiscernUrl();
    }

    /** 获取web地址 */
    public String getWebUrl() {
        return config.getWebUrl();
    }

}
