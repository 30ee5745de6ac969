/*
 * Switches the group tabs to the second tab (index 1), disabling only the manager button and
 * enabling the create and join buttons.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

class GroupTabClickListener2 implements View.OnClickListener {
	final GroupActivity activity;

	GroupTabClickListener2(GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tabHost.setCurrentTab(1);
		activity.createButton.setEnabled(true);
		activity.managerButton.setEnabled(false);
		activity.joinButton.setEnabled(true);
	}
}
