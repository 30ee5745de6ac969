package com.fenberix.live.sdk.event;

/**
 * 音频状态暂停事件
 */

public class AudioStateStopEvent {
}
