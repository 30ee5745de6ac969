/*
 * Eagerly created singleton with no state of its own; it reads the storage directory from
 * ConfigManager on every call.
 */
package com.fenberix.yaya.config;

/** 存储配置：存储目录（随所选环境）。 */
public class StorageConfig {

    private static final StorageConfig INSTANCE = new StorageConfig();

    private StorageConfig() {
    }

    public static StorageConfig getInstance() {
        return INSTANCE;
    }

    /** 获取存储目录。 */
    public String getStorageDir() {
        return ConfigManager.getInstance().getStorageDir();
    }
}
