/*
 * Empty event class whose type alone signals the logout; toString returns a constant string.
 */
package com.fenberix.yaya.eventbus.event;

/**
 * 用户注销
 */
public class LogoutEvent {

    @Override
    public String toString() {
        return "LogoutEvent";
    }
}
