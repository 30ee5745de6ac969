/*
 * When the user confirms the newcomer dialog, sends the login reward package request for the
 * session's fenberixId.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.ui.dialog.NewcomerDialog;

class RewardLoginCallback implements NewcomerDialog.OnConfirmListener {
	final LiveRoomActivity activity;

	RewardLoginCallback(LiveRoomActivity liveroomactivity) {
		activity = liveroomactivity;
	}

	@Override
	public void onConfirm() {
		UserLogic.userRewardLoginPackageReq(activity.userSession.getFenberixId());
	}
}
