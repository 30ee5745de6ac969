/*
 * A timer task that, each time it runs, sends an empty message with what 1 to the first chat
 * screen's uiHandler.
 */
package com.fenberix.yaya.ui.im;

import java.util.TimerTask;

/**
 * 用户聊天定时任务
 *
 */
class UserChatPollTask extends TimerTask {
    final UserChatActivity activity;

    UserChatPollTask(final UserChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(1);
    }
}
