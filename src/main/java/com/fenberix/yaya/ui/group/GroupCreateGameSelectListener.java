/*
 * Game list selection handler. It does the same as GroupCreateGamePickListener: it sets the
 * activity's groupId to the chosen game's id and shows that game's icon.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.ui.callback.OnItemSelectListener;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

/**
 * 游戏选择列表项点击监听
 */
class GroupCreateGameSelectListener implements OnItemSelectListener {

    final GroupCreateActivity activity;

    GroupCreateGameSelectListener(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(View view, Object data) {
        QueryGameInfo gameInfo = (QueryGameInfo) data;
        // The selected item must be a QueryGameInfo; any other type fails the cast.
        activity.groupId = gameInfo.getGameId();
        ImageLoaderUtils.displayImage(gameInfo.getIconUrl(),
                activity.gameImage,
                DisplayOptions.buildOptions(R.drawable.group_game_icon, 10));
    }
}
