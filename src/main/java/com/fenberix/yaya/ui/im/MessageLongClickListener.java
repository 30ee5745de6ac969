/*
 * Shows the paste popup anchored to a long-pressed message. It returns false, so the long press is
 * not reported as consumed.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

/**
* 消息的长按事件
*
*/
class MessageLongClickListener implements View.OnLongClickListener{
    final UserChatActivity2 activity;

    MessageLongClickListener(final UserChatActivity2 activity){
        this.activity = activity;
    }

	@Override
	public boolean onLongClick(View view) {
		activity.showPastePopup(view);
		return false;
	}

}
