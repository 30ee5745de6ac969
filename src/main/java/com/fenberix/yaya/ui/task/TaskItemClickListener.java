/*
 * Opens a TaskDetailDialog for a tapped row of TaskActivity1's list, using an empty string when
 * the task has no description.
 */
package com.fenberix.yaya.ui.task;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfo;
import com.fenberix.yaya.util.TextUtil;

/**
 * Shows the description of the tapped task in a TaskDetailDialog; the dialog is not dismissed
 * here.
 */
class TaskItemClickListener implements AdapterView.OnItemClickListener {
    final TaskActivity1 activity;

    TaskItemClickListener(TaskActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取到单击的位置的描述
        String skillDes = ((QueryTaskInfo) activity.taskList.get(position - 2)).getDescription();
        TaskDetailDialog detailDialog;
        if (TextUtil.isNotBlank(skillDes)) {
            detailDialog = new TaskDetailDialog(activity, skillDes);
        } else {
            detailDialog = new TaskDetailDialog(activity, "");
        }
        detailDialog.show();
    }
}
