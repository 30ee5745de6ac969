/*
 * Handles taps in the group page's action popup: the tapped ActionItem's id chooses which bar
 * screen to open for the activity's group, and the popup is then closed. Id 1 opens the text bar
 * and id 2 the voice bar. Any other id does nothing and leaves the popup open.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.ui.bar.GuildTextBarActivity;
import com.fenberix.yaya.ui.bar.GuildVoiceBarActivity;

import java.util.List;

class GroupMainPageActionClickListener implements AdapterView.OnItemClickListener {
	final GroupMainPageActivity activity;
	final List actionItems;
	
	GroupMainPageActionClickListener(GroupMainPageActivity activity, List actionItems) {
		this.activity = activity;
		this.actionItems = actionItems;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {

		// The position indexes actionItems directly, so the list must match the adapter's rows one
		// to one, and every item must be an ActionItem.
		ActionItem info = (ActionItem) actionItems.get(position);
		
		switch (info.getId()) {
		case 1:
			Intent textIntent = new Intent(activity.getContext(), GuildTextBarActivity.class);
			// The activity's groupId is passed as the room id.
			textIntent.putExtra("roomID", activity.groupId);
			// The room name extra carries the group id value as text.
			textIntent.putExtra("roomName", String.valueOf(activity.groupId));
			activity.startActivity(textIntent);
			activity.bbsPopup.dismiss();
			break;
		case 2:
			Intent audioIntent = new Intent(activity.getContext(), GuildVoiceBarActivity.class);
			audioIntent.putExtra("roomID", activity.groupId);
			audioIntent.putExtra("roomName", String.valueOf(activity.groupId));
			activity.startActivity(audioIntent);
			activity.bbsPopup.dismiss();
			break;
		}
		
	}
}
