package com.fenberix.live.sdk.event;

/**
 * 视频状态事件：true 为无视频(关闭)，false 为有视频
 */
public class VideoStateEvent {

    private boolean isClose;

    public VideoStateEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    @Override
    public String toString() {
        return "VideoStateEvent [isClose=" + isClose + "]";
    }
}
