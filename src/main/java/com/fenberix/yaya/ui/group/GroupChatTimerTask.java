/*
 * Runs on the Timer's background thread and only sends an empty what = 1 message to
 * dispatchHandler, so the UI work happens on that handler's thread.
 */
package com.fenberix.yaya.ui.group;

import java.util.TimerTask;

/**
 * 倒计时发送消息通知线程
 */
class GroupChatTimerTask extends TimerTask {

    final GroupChatActivity activity;

    GroupChatTimerTask(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dispatchHandler.sendEmptyMessage(1);
    }
}
