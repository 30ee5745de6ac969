package com.fenberix.yaya.eventbus.event;

/**
 * 占位事件D
 */
public class PlaceholderEventD {
}
