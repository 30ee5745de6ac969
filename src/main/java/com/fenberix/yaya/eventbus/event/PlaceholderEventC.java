package com.fenberix.yaya.eventbus.event;

/**
 * 占位事件C
 */
public class PlaceholderEventC {
}
