/*
 * Handles a tap on a search result. It hides the soft keyboard, then opens the user's own profile
 * when the tapped id is theirs, or the other user's chat profile otherwise.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.IntentLauncher;

class SearchFriendItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchFriendActivity activity;

    SearchFriendItemClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		InputUtil.hideSoftInput(activity.searchEdit);
		// The ids are compared as strings, so the two id objects need not be the same type.
		if(activity.friends.get(position).getUserId().toString().equals(activity.preferences.getQueryUserInfo().getFenberixId().toString())){
			IntentLauncher.openOwnData(activity.getContext());
		}else{
			IntentLauncher.openChatUserInfo(activity.getContext(), activity.friends.get(position).getUserId(), activity.friends.get(position).getNickname(), activity.friends.get(position).getIconUrl(), null);
		}
	}
	
}
