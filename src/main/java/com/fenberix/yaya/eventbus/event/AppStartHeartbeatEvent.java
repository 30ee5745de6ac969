/*
 * Marker event with no fields, so subscribers match it by type alone; toString returns a constant.
 */
package com.fenberix.yaya.eventbus.event;

/**
 * 应用启动心跳定时到期（YayaReceiver 收到 yaya.check.app.start.heartbeat 时发出）
 */
public class AppStartHeartbeatEvent {

    @Override
    public String toString() {
        return "AppStartHeartbeatEvent";
    }
}
