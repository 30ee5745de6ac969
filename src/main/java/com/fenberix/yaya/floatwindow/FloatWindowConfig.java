package com.fenberix.yaya.floatwindow;

public class FloatWindowConfig {
    private byte mode;
    private Long time;
    private int version;
    private int[] appIds;

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int[] getAppIds() {
        return appIds;
    }

    public void setAppIds(int[] appIds) {
        this.appIds = appIds;
    }
}
