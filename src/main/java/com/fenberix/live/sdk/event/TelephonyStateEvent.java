/*
 * Holds the CallState passed to the constructor; there is no setter, so that value is fixed for
 * the event's life.
 */
package com.fenberix.live.sdk.event;

import com.fenberix.yaya.constant.CallState;

/**
 * 电话状态事件
 */

public class TelephonyStateEvent {

    private CallState telephonyStateEnum;

    public TelephonyStateEvent(CallState telephonyStateEnum){
        this.telephonyStateEnum = telephonyStateEnum;
    }

    public CallState getTelephonyStateEnum(){
        return this.telephonyStateEnum;
    }
}
