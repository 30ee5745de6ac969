/*
 * Carries no data: posting an instance is the whole signal, and toString returns a constant.
 */
package com.fenberix.yaya.eventbus.event;

/**
 * 取消通知栏消息提醒
 */
public class CancelNotificationEvent {

    @Override
    public String toString() {
        return "CancelNotificationEvent";
    }
}
