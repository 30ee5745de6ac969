/*
 * Opens the guard dialog for the current room and user when tapped, passing the room's guard
 * detail list, or null if guardInfos is not set yet.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.ui.room.popup.GuardDialog;

class GuardListClickListener implements View.OnClickListener {

	final LiveRoomActivity activity;

	GuardListClickListener(LiveRoomActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        GuardDialog dialog = new GuardDialog(activity.getContext(),
                activity.userSession.getFenberixId(), activity.roomId,
                (activity.guardInfos == null) ? null
                        : activity.guardInfos.getGuardDetailInfos());
        dialog.show();
    }

}
