/*
 * Ends the scroll view's refresh animation if it is still running; delayStopRefresh posts it 500
 * ms after a pull.
 */
package com.fenberix.yaya.ui.task;

class StopRefreshRunnable implements Runnable {
    final TaskActivitys activity;

    StopRefreshRunnable(TaskActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.scrollRefreshView.isRefreshing()) {
            activity.scrollRefreshView.onRefreshComplete();
        }
    }
}
