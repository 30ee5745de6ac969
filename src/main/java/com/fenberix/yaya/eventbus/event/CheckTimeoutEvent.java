package com.fenberix.yaya.eventbus.event;

/**
 * 超时检测定时到期（YayaReceiver 收到 yaya.check.timeout.heartbeat 时发出，ServiceEventManager 检查过期的 tlv 请求）
 */
public class CheckTimeoutEvent {

    @Override
    public String toString() {
        return "CheckTimeoutEvent";
    }
}
