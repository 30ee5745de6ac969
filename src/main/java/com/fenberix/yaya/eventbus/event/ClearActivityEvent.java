/*
 * Data-free event; receivers react to its type, and toString returns the class name.
 */
package com.fenberix.yaya.eventbus.event;

/**
 * 关闭其他界面
 */
public class ClearActivityEvent {

    @Override
    public String toString() {
        return "ClearActivityEvent";
    }
}
