/*
 * Immutable event for the small picture's video state. The toString output names the class and the
 * flag, for logging.
 */
package com.fenberix.live.sdk.event;

/**
 * 小画面视频状态事件：true 为无视频(关闭)，false 为有视频
 */
public class SmallVideoStateEvent {

    private boolean isClose;

    public SmallVideoStateEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    @Override
    public String toString() {
        return "SmallVideoStateEvent [isClose=" + isClose + "]";
    }
}
