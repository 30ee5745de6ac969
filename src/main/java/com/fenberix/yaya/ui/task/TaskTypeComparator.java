/*
 * Orders QueryTaskInfo objects by the compareTo of their task type values, so Collections.sort in
 * TaskActivitys groups tasks of the same type together.
 */
package com.fenberix.yaya.ui.task;

import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfo;

import java.util.Comparator;

class TaskTypeComparator implements Comparator {
    final TaskActivitys activity;

    TaskTypeComparator(TaskActivitys activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The Comparator is raw, so each argument is cast; sortTasks only sorts lists of
        // QueryTaskInfo.
        return compareTaskType((QueryTaskInfo) o1, (QueryTaskInfo) o2);
    }

    public int compareTaskType(QueryTaskInfo ta1, QueryTaskInfo ta2) {
        return ta1.getTaskType().compareTo(ta2.getTaskType());

    }
}
