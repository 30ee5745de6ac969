package com.fenberix.yaya.config;

/** 环境配置基类：每个环境（生产、测试、开发）给出自己的服务器地址、URL与存储目录。 */
public abstract class EnvConfig {

    /** 获取TCP主机。 */
    public abstract String getHost();

    /** 获取TCP端口。 */
    public abstract int getPort();

    /** 获取存储目录。 */
    public abstract String getStorageDir();

    /** 获取更新URL。 */
    public abstract String getUpdateUrl();

    /** 获取服务器URL。 */
    public abstract String getServerUrl();

    /** 获取应用文件夹名。 */
    public abstract String getAppFolder();

    /** 获取聊天（论坛）URL。 */
    public abstract String getChatUrl();

    /** 是否调试模式。 */
    public abstract boolean isDebug();

    /** 获取礼物信息URL。 */
    public abstract String getGiftInfoUrl();

    /** 获取基础URL。 */
    public abstract String getApiBaseUrl();

    /** 获取根URL。 */
    public abstract String getApiRootUrl();

    /** 获取礼物上报存储目录。 */
    public abstract String getGiftReportDir();

    /** 获取下载地址。 */
    public abstract String getDownloadUrl();

    /** 获取语音识别URL。 */
    public abstract String getSpeechDiscernUrl();

    /** 获取web地址。 */
    public abstract String getWebUrl();
}
