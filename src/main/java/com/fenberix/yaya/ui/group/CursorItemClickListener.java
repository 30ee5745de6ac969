/*
 * Opens the group chat screen for a tapped row of the group list. It moves the activity's adapter
 * cursor to the clicked position, reads that row's "groupid" column, and passes the value to
 * GroupDragActivity under its groupIdKey extra.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击群列表项，打开群聊天界面
 *
 */
class CursorItemClickListener implements AdapterView.OnItemClickListener {
	final GetGroupActivity activity;

	CursorItemClickListener(GetGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Move the adapter's cursor to the clicked row before reading from it.
		Cursor cursor = activity.adapter.getCursor();
		cursor.moveToPosition(position);
		Intent intent = new Intent(activity, GroupDragActivity.class);
		intent.putExtra(GroupDragActivity.groupIdKey,
				cursor.getLong(cursor.getColumnIndex("groupid")));
		activity.startActivity(intent);
	}
}
