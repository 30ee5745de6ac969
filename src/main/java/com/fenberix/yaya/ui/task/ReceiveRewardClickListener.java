/*
 * Binds one task to a reward button. A click sends that task's id through
 * TaskActivitys.requestReward to the adapter's enclosing activity, which checks the network before
 * sending the request.
 */
package com.fenberix.yaya.ui.task;

import android.view.View;

import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfo;

class ReceiveRewardClickListener implements View.OnClickListener {
    final TaskActivitys.TaskAdapter adapter;
    final QueryTaskInfo taskInfo;

    ReceiveRewardClickListener(TaskActivitys.TaskAdapter adapter, QueryTaskInfo taskInfo) {
        this.adapter = adapter;
        this.taskInfo = taskInfo;
    }

    @Override
    public void onClick(View v) {
        TaskActivitys.requestReward(adapter.getActivity(), taskInfo.getTaskId());
    }
}
