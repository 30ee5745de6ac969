/*
 * Timer task that, on each run, sends an empty message with what value 1 to the activity's main
 * handler.
 */
package com.fenberix.yaya.ui.group;

import java.util.TimerTask;

class GroupDragPollTask extends TimerTask {

    private final GroupDragActivity activity;

    GroupDragPollTask(GroupDragActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Going through the handler moves the work off the timer thread onto the thread of the
        // handler's looper.
        activity.mainHandler.sendEmptyMessage(1);
    }
}
