package com.fenberix.live.sdk.event;

/**
 * 初始化Live服务事件
 */

public class InitialLiveServiceEvent {
}
