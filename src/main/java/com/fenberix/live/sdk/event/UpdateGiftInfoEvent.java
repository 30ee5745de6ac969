package com.fenberix.live.sdk.event;

/**
 * 礼物列表已更新事件
 */
public class UpdateGiftInfoEvent {
}
