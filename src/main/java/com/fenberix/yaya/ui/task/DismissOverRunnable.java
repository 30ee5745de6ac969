/*
 * Closes the activity's overDialog when it is showing, and prints any exception from the check or
 * the dismissal instead of letting it propagate.
 */
package com.fenberix.yaya.ui.task;

class DismissOverRunnable implements Runnable {
    final TaskActivitys activity;

    DismissOverRunnable(TaskActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.overDialog.isShowing()) {
                activity.overDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
