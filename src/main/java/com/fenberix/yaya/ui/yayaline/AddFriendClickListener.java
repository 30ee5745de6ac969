/*
 * Sends a friend request when the add-friend dialog's confirm view is clicked. It reads the typed
 * reason as the request message, closes the dialog and shows the page's loading dialog.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yaya.logic.ImChatUserLogic;

class AddFriendClickListener implements View.OnClickListener {
	
	final YayaLineUserSubjectPage page;
	
	final EditText editText;
	
	final long userId;
	
	final Dialog dialog;

	AddFriendClickListener(YayaLineUserSubjectPage page, EditText editText,
			long userId, Dialog dialog) {
		this.page = page;
		this.editText = editText;
		this.userId = userId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String reason = editText.getText().toString();
		ImChatUserLogic.addFriendRequest(userId, reason);
		dialog.dismiss();
		// This listener does not dismiss the loading dialog again.
		page.loadingDialog.show();
	}
}
