/*
 * Signal-only event with no state; toString returns the constant class name.
 */
package com.fenberix.yaya.eventbus.event;

/**
 * 消息界面已创建
 */
public class MessagePageCreatedEvent {

    @Override
    public String toString() {
        return "MessagePageCreatedEvent";
    }
}
