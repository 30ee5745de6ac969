package com.fenberix.yaya.eventbus.event;

/**
 * 占位事件E
 */
public class PlaceholderEventE {
}
