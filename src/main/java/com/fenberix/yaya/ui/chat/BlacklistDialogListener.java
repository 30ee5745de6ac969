/*
 * Confirm handler for the blacklist warning dialog: only when isOk is true does it send an
 * operation request with act 4 from the current user to the activity's target user and show the
 * loading dialog, which onImChatOperFriendRespMainThread dismisses later; cancel does nothing.
 */
package com.fenberix.yaya.ui.chat;

import android.view.View;

import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class BlacklistDialogListener implements OnViewToggleClickListener {
	
	final ChatUserInfoActivity activity;

	BlacklistDialogListener(ChatUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view, boolean isOk) {
		if (isOk) {
			ImChatUserLogic.operFriendRequest(activity.userManager.getFenberixId(), activity.userId, (byte) 4);
			activity.loadingDialog.show();
		}

	}
}
