/*
 * Opens the mall screen from the chat fragment when a toggle-style click reports the checked
 * state; an unchecked click does nothing.
 */
package com.fenberix.yaya.ui.room;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.vip.MallActivity;

class MallOpenListener implements OnViewToggleClickListener {
	
	final RoomChatFragment owner;
	
	MallOpenListener(RoomChatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v, boolean isChecked) {
		// Only the checked state starts the activity, so a click that toggles back off never opens
		// a second mall screen.
		if (isChecked) {
			// 进入商城页面
			owner.startActivity(new Intent(owner.getActivity(), MallActivity.class));
		}
	}
}
