package com.fenberix.live.sdk.logic.listener.event;

/**
 * 取消禁言回调
 */
public class RoomGagCancelNotifyEvent {
}
