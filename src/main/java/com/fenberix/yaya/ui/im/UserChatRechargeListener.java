/*
 * Opens the recharge list from the chat screen when the toggle-aware click reports true; a false
 * toggle does nothing.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

class UserChatRechargeListener implements OnViewToggleClickListener
{
	final UserChatActivity activity;

    UserChatRechargeListener(UserChatActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v, boolean toggle) {
		if (toggle) {
			RechargeNavigator.startRechargeList(activity.getContext());
		}
	}

}
