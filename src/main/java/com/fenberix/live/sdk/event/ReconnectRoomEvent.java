package com.fenberix.live.sdk.event;

/**
 * 重连房间事件
 */
public class ReconnectRoomEvent {
}
