/*
 * Opens the hot-rank dialog for the current room and chair when tapped, first hiding the soft
 * keyboard if the activity marks it as shown.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.ui.room.popup.HotRankDialog;
import com.fenberix.live.sdk.lib.utils.InputUtil;

class RoomDialogClickListener implements View.OnClickListener {

	final LiveRoomActivity activity;

	RoomDialogClickListener(LiveRoomActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        if (activity.keyboardShown) {
            InputUtil.hideSoftInput(activity.chatEditText);
        }
        HotRankDialog dialog = new HotRankDialog(activity.getContext(), activity.roomId, activity.chairId);
        dialog.show();
    }

}
