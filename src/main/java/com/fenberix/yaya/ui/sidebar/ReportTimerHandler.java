/*
 * Each message advances the wave animation by one frame and schedules the next message 300 ms
 * later, so once started the animation keeps going until its pending messages are removed.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;

class ReportTimerHandler extends Handler {
    final ReportActivity activity;
    ReportTimerHandler(ReportActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        activity.advanceWaveFrame();
        sendEmptyMessageDelayed(0, 300);// 每隔.3秒发送一次消息进行声浪播放
    }
}
