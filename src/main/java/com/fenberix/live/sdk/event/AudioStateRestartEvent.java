package com.fenberix.live.sdk.event;

/**
 * 音频状态刷新通知
 */

public class AudioStateRestartEvent {
}
