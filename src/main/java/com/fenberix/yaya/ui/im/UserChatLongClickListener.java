/*
 * Shows the chat's paste popup when the view is long-pressed.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

class UserChatLongClickListener implements View.OnLongClickListener
{
	final UserChatActivity activity;

    UserChatLongClickListener(UserChatActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onLongClick(View v)
	{
		activity.showPastePopup(v);
		// Returning false leaves the long click unconsumed after the popup is shown.
		return false;
	}
	
}
