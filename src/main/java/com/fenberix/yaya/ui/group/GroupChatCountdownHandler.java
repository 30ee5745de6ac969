/*
 * Handler for countdown ticks: each message, whatever its code, shows the activity's current
 * countdownSeconds and then lowers that value by one.
 */
package com.fenberix.yaya.ui.group;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新倒计时
 */
class GroupChatCountdownHandler extends Handler {

    final GroupChatActivity activity;

    GroupChatCountdownHandler(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateCountdown(activity.countdownSeconds);
        // The decrement comes after the display, so a start value of 10 shows 10 on the first tick
        // and 9 on the next.
        activity.countdownSeconds--;
    }
}
