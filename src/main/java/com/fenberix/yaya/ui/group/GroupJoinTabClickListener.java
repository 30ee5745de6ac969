/*
 * Switches the group screen to tab index 2 and disables the join button, leaving the create and
 * manager buttons enabled.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

class GroupJoinTabClickListener implements View.OnClickListener {

    final GroupActivity activity;

    GroupJoinTabClickListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabHost.setCurrentTab(2);
        activity.createButton.setEnabled(true);
        activity.managerButton.setEnabled(true);
        activity.joinButton.setEnabled(false);
    }
}
