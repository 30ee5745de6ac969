/*
 * Confirm handler for the add-friend input dialog: it closes the dialog, sends a friend request
 * carrying the typed text for the stored user id, and shows the activity's loading dialog, which
 * onImChatAddFriendRespEventMainThread dismisses when the reply arrives.
 */
package com.fenberix.yaya.ui.chat;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;

class AddFriendDialogListener implements GuildInputDialog.InputConfirmListener {
	
		final ChatUserInfoActivity activity;
		final long userId;
	
		
		AddFriendDialogListener(ChatUserInfoActivity activity,
				long userId) {
			super();
			this.activity = activity;
			this.userId = userId;
		}



		@Override
		public void onConfirm(View view, String info, Dialog dialog) {
			dialog.dismiss();
			ImChatUserLogic.addFriendRequest(userId, info);
			activity.loadingDialog.show();
		}
	}
