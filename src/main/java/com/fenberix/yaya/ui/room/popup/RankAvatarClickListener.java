/*
 * Opens a UserProfileDialog for one top-three contributor when that avatar is tapped; the id is
 * captured when RoomRankPopup binds the avatar, and every rebind installs a fresh listener with
 * the current id.
 */
package com.fenberix.yaya.ui.room.popup;

import android.view.View;

import com.fenberix.yaya.ui.dialog.UserProfileDialog;
import com.fenberix.yaya.util.DeviceInfo;

/**
 * 贡献榜前三的点击事件
 * 
 */
class RankAvatarClickListener implements View.OnClickListener {
    final RoomRankPopup roomRankPopup;
    final Long fenberixId;

    RankAvatarClickListener(RoomRankPopup roomRankPopup, Long fenberixId) {
        this.roomRankPopup = roomRankPopup;
        this.fenberixId = fenberixId;
    }

    @Override
    public void onClick(View view) {
        UserProfileDialog profileDialog = new UserProfileDialog(roomRankPopup.context, fenberixId, DeviceInfo.getCurrentUserId());
        profileDialog.show();
    }
}
