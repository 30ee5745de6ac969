/*
 * Opens a profile for a tapped board row. It opens the user's own data screen when the row's ID
 * matches the signed-in user, and otherwise the chat user info screen with the row's ID, nickname
 * and icon.
 */
package com.fenberix.yaya.ui.room.star.rank;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.util.IntentLauncher;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final StarContributionRankActivity activity;

	ItemClickListener(StarContributionRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// A null item or one that is not a ContributionList leaves info null, and the tap then
		// does nothing.
		ContributionList info = (item != null && parent.getItemAtPosition(position) instanceof ContributionList) ? (ContributionList) parent.getItemAtPosition(position) : null;

		if (info != null) {
			// Compares the two Long IDs by their decimal strings, so 1001 and 1001 both give
			// "1001" regardless of boxing. Both IDs must be non-null.
			if (info.getFenberixId().toString().equals(this.activity.userSession.getCurrentUser().getFenberixId().toString())) {
				IntentLauncher.openOwnData(this.activity);
			} else {
				IntentLauncher.openChatUserInfo(this.activity, info.getFenberixId(), info.getNickName(), info.getIconUrl(), null);
			}

		}
	}
};
