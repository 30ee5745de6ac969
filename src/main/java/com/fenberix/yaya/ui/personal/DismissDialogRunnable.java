/*
 * When run, closes the action menu of the profile screen reached through the given friend-item
 * listener.
 */
package com.fenberix.yaya.ui.personal;

class DismissDialogRunnable implements Runnable {
    final OtherDataFriendItemListener host;

    DismissDialogRunnable(OtherDataFriendItemListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.details.actionMenu.dismiss();
    }
}
