/*
 * Switches the group screen to its first tab and sets the three buttons to match that tab.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

class GroupTabClickListener implements View.OnClickListener {
    
    private final GroupActivity activity;
    
    GroupTabClickListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With tab 0 shown, the create button is disabled and the manager and join buttons are
        // enabled, so all three are set together with the switch.
        activity.tabHost.setCurrentTab(0);
        activity.createButton.setEnabled(false);
        activity.managerButton.setEnabled(true);
        activity.joinButton.setEnabled(true);
    }
}
