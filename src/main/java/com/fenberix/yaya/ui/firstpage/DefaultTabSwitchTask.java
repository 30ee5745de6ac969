/*
 * Moves the activity's pager to page 1 and marks the recommend tab selected, but only if that tab
 * isn't already selected.
 */
package com.fenberix.yaya.ui.firstpage;

class DefaultTabSwitchTask implements Runnable {
    final MainTabLiveRoomActivity activity;
    DefaultTabSwitchTask(MainTabLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.recommendFragment.isTabSelected()) {
            activity.recommendFragment.setTabSelected(true);
            activity.viewPager.setCurrentItem(1);
        }
    }
}
