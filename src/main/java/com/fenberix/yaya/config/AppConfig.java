/*
 * Eagerly created singleton with no state of its own; it reads the storage directory from
 * ConfigManager on every call.
 */
package com.fenberix.yaya.config;

/** 应用配置：应用的基础存储目录（随所选环境）。 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** 获取基础存储目录，如 /sdcard/yaya。 */
    public String getBaseDir() {
        return ConfigManager.getInstance().getStorageDir();
    }
}
