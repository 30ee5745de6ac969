/*
 * Ticks the recording countdown on the first chat screen. Any message first displays
 * recordSecondsLeft and then lowers it by one, so a start value of 60 shows 60 first.
 */
package com.fenberix.yaya.ui.im;

import android.os.Handler;
import android.os.Message;

/**
 * 用户聊天倒计时型处理器
 *
 */
class UserChatCountdownHandler extends Handler {
    final UserChatActivity activity;

    UserChatCountdownHandler(final UserChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateRecordTime(activity.recordSecondsLeft);
        activity.recordSecondsLeft--;
    }
}
