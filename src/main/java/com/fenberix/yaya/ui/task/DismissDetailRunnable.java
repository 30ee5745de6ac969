/*
 * Closes the activity's task detail dialog if it is still showing. TaskActivitys posts it two
 * seconds after a list item is tapped.
 */
package com.fenberix.yaya.ui.task;

class DismissDetailRunnable implements Runnable {
    final TaskActivitys activity;

    DismissDetailRunnable(TaskActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.taskDetailDialog.isShowing()) {
                activity.taskDetailDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
