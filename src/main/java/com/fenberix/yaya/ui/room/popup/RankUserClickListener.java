/*
 * Opens a UserProfileDialog for the contributor behind one grid cell of the room ranking. The
 * QueryUserInfo is captured when RankAdapter builds the cell, and the context comes from the
 * adapter's popup field, which is the enclosing RoomRankPopup.
 */
package com.fenberix.yaya.ui.room.popup;

import android.view.View;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.ui.dialog.UserProfileDialog;
import com.fenberix.yaya.util.DeviceInfo;

/**
 * 贡献榜列表的点击事件
 * 
 */
class RankUserClickListener implements View.OnClickListener {
    final RoomRankPopup.RankAdapter rankAdapter;
    final QueryUserInfo info;

    RankUserClickListener(RoomRankPopup.RankAdapter rankAdapter, QueryUserInfo info) {
        this.rankAdapter = rankAdapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        UserProfileDialog profileDialog = new UserProfileDialog(rankAdapter.popup.context, info.getFenberixId(), DeviceInfo.getCurrentUserId());
        profileDialog.show();
    }

}
