/*
 * Turns a tap on an action-sheet row into an image source for GroupCreateActivity. The tapped
 * position indexes actionItems, and that item's ActionItem id picks the action: id 0 calls
 * captureImage and id 1 calls pickImage. Every branch, including unknown ids, then dismisses the
 * activity's actionSheet.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.ActionItem;

import java.util.List;

class GroupCreateItemClickListener implements AdapterView.OnItemClickListener {

	final GroupCreateActivity activity;
	final List actionItems;

	GroupCreateItemClickListener(GroupCreateActivity activity, List actionItems) {
		this.activity = activity;
		this.actionItems = actionItems;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is used directly as an index into actionItems, so that list must hold
		// ActionItem entries in the same order the sheet displays them.
		int actionId = ((ActionItem) (actionItems.get(position))).getId();
		switch (actionId) {
		case 0:
			activity.captureImage();
			activity.actionSheet.dismiss();
			break;
		case 1:
			activity.pickImage();
			activity.actionSheet.dismiss();
			break;
		default:
			activity.actionSheet.dismiss();
			break;
		}
	}
}
