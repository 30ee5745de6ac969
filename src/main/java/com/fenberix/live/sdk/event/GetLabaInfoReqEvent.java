/*
 * Holds one barType string, null until setBarType runs; getBarType returns whatever was last set.
 */
package com.fenberix.live.sdk.event;

/**
 * 请求喇叭事件
 */

public class GetLabaInfoReqEvent {

    /** 喇叭类型 */
    private String barType;


    public String getBarType() {
        return barType;
    }

    public void setBarType(String barType) {
        this.barType = barType;
    }
}
