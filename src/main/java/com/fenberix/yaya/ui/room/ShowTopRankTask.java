/*
 * If the console view exists, shows it and opens its top-rank view. A null console view makes the
 * run do nothing.
 */
package com.fenberix.yaya.ui.room;

class ShowTopRankTask implements Runnable {
    final LiveRoomActivity activity;

    ShowTopRankTask(LiveRoomActivity liveroomactivity) {
      activity = liveroomactivity;
    }

    public void run() {
        if (activity.consoleView != null) {
        	activity.consoleView.show();
        	activity.consoleView.onTopRankClick();
        }
    }
}
