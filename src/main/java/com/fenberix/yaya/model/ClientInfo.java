/*
 * Immutable bundle of thirteen client strings: the constructor assigns each field once, every
 * field has a getter and no setter, and toString prints all of them in declaration order.
 */
package com.fenberix.yaya.model;

/**
 * 终端信息：抽奖等请求统一携带的客户端参数
 */
public class ClientInfo {
    /**
     * No field is checked, so any may hold null, and toString then prints the word null.
     */
    private String osType;
    private String imei;
    private String imsi;
    private String mac;
    private String factory;
    private String appId;
    private String appVersion;
    private String channelId;
    private String sourceId;
    private String model;
    private String osVersion;
    private String remark;
    private String appName;

    /**
     * All thirteen parameters are Strings taken by position, so swapping two, for example imei and
     * imsi, still compiles and silently stores each in the other's field.
     */
    public ClientInfo(String osType, String imei, String imsi, String mac, String factory, String appId,
            String appVersion, String channelId, String sourceId, String model, String osVersion, String remark,
            String appName) {
        this.osType = osType;
        this.imei = imei;
        this.imsi = imsi;
        this.mac = mac;
        this.factory = factory;
        this.appId = appId;
        this.appVersion = appVersion;
        this.channelId = channelId;
        this.sourceId = sourceId;
        this.model = model;
        this.osVersion = osVersion;
        this.remark = remark;
        this.appName = appName;
    }

    public String getOsType() {
        return osType;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getMac() {
        return mac;
    }

    public String getFactory() {
        return factory;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getRemark() {
        return remark;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Includes the device identifiers imei, imsi and mac in the output.
     */
    @Override
    public String toString() {
        return "ClientInfo{osType=" + osType + ", imei=" + imei + ", imsi=" + imsi + ", mac=" + mac + ", factory="
                + factory + ", appId=" + appId + ", appVersion=" + appVersion + ", channelId=" + channelId
                + ", sourceId=" + sourceId + ", model=" + model + ", osVersion=" + osVersion + ", remark=" + remark
                + ", appName=" + appName + "}";
    }
}
