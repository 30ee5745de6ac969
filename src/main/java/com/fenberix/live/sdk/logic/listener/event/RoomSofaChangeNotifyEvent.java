package com.fenberix.live.sdk.logic.listener.event;

/**
 * Sofa变化通知
 */
public class RoomSofaChangeNotifyEvent {
}
