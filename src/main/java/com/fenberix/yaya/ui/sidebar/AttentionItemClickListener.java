/*
 * Opens the profile of a tapped user. It compares the tapped user's ID string with the current
 * user's, then launches the own-data screen on a match, or otherwise the chat user info screen
 * with ID, nickname and icon URL.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.util.IntentLauncher;

// item点击监听器
class AttentionItemClickListener implements AdapterView.OnItemClickListener {
	final AttentionActivity activity;
	AttentionItemClickListener(AttentionActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is one past the users index, so position 1 reads users[0].
		if(activity.users.get(position-1).getFenberixId().toString().equals(activity.userManager.getCurrentUser().getFenberixId().toString())){
			IntentLauncher.openOwnData(activity.getActivity());
		}else {
			IntentLauncher.openChatUserInfo(AttentionActivity.instance, activity.users.get(position-1).getFenberixId(), 
					activity.users.get(position-1).getNickName() ,activity.users.get(position-1).getIconUrl(), null);
		}
		
		
		
	}
}
