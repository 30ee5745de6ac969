/*
 * Shows the headline popup below the tapped view, but only once the activity has a chairId; taps
 * before then do nothing.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.ui.room.popup.HeadlinePopup;
import com.fenberix.live.sdk.lib.utils.InputUtil;

class RoomPopupClickListener implements View.OnClickListener {

	final LiveRoomActivity activity;

	RoomPopupClickListener(LiveRoomActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        if (activity.chairId != null) {
            if (activity.keyboardShown) {
                InputUtil.hideSoftInput(activity.chatEditText);
            }
            // Any earlier popup still showing is dismissed first, and the new one replaces it in
            // activity.roomDialog, so at most one is open from this path.
            if (activity.roomDialog != null && activity.roomDialog.isShowing()) {
                activity.roomDialog.dismiss();
            }
            activity.roomDialog = new HeadlinePopup(activity.getContext(), activity.roomId, activity.chairId);
            activity.roomDialog.showBelow(v);
        }
    }

}
