/*
 * Reward button listener for one row of TaskActivity1's list. On click it records the row position
 * in the outer activity's pendingRewardIndex, requests the reward for the row's task id, and then
 * logs a statistics event.
 */
package com.fenberix.yaya.ui.task;

import android.view.View;

import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfo;
import com.fenberix.yaya.util.StatEvents;

class TaskRewardClickListener implements View.OnClickListener {
    final TaskActivity1.TaskListAdapter adapter;
    final int position;
    final QueryTaskInfo taskInfo;

    TaskRewardClickListener(TaskActivity1.TaskListAdapter adapter, int position, QueryTaskInfo taskInfo) {
        this.adapter = adapter;
        this.position = position;
        this.taskInfo = taskInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.outer.pendingRewardIndex = position;
        adapter.outer.requestReward(taskInfo.getTaskId());
        StatEvents.logEvent(adapter.context, StatEvents.eventCode50);
    }
}
