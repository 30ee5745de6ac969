/*
 * A timer task that, each time it runs, sends an empty message with what 1 to the second chat
 * screen's updateHandler.
 */
package com.fenberix.yaya.ui.im;

import java.util.TimerTask;

/**
 * 用户聊天定时任务
 *
 */
class UserChat2PollTask extends TimerTask {
    final UserChatActivity2 activity;

    UserChat2PollTask(final UserChatActivity2 activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateHandler.sendEmptyMessage(1);
    }
}
