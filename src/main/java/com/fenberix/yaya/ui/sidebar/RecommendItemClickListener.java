/*
 * Opens a profile when a row in the recommend activity's list is tapped. It shows the own data
 * page if the row is the logged-in user, and otherwise the chat user info screen with that user's
 * id, nickname and icon.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.util.IntentLauncher;

final class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	private final AttentionRecommendActivity activity;

	RecommendItemClickListener(AttentionRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Positions are one ahead of users indexes, so position 1 maps to users[0]. The ids are
		// compared through their string forms.
		if (activity.users.get(position - 1).getFenberixId().toString()
				.equals(activity.preferences.getQueryUserInfo().getFenberixId()
						.toString())) {
			IntentLauncher.openOwnData(activity.getContext());
		} else {
			IntentLauncher.openChatUserInfo(AttentionRecommendActivity.instance, activity.users.get(position - 1)
					.getFenberixId(), activity.users.get(position - 1).getNickName(), activity.users.get(position - 1)
					.getIconUrl(), null);
		}

	}
}
