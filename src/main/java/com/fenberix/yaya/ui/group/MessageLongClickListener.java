/*
 * A long press on a chat message opens the activity's paste popup, and returning false marks the
 * long click as not consumed.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {
	final GroupDragActivity activity;

	MessageLongClickListener(GroupDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.showPastePopup(v);
		return false;
	}
}
