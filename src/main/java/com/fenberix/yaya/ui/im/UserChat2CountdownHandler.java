/*
 * Ticks the recording countdown on the second chat screen. Any message, whatever its what value,
 * first displays secondsLeft and then lowers it by one, so a start value of 60 shows 60 first.
 */
package com.fenberix.yaya.ui.im;

import android.os.Handler;
import android.os.Message;

/**
 * 用户聊天倒计时型处理器
 *
 */
class UserChat2CountdownHandler extends Handler {
    final UserChatActivity2 activity;

    UserChat2CountdownHandler(final UserChatActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateRecordTime(activity.secondsLeft);
        activity.secondsLeft--;
    }
}
