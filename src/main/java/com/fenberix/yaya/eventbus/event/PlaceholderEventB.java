package com.fenberix.yaya.eventbus.event;

/**
 * 占位事件B
 */
public class PlaceholderEventB {
}
