/*
 * Applies a chosen game to the owning RoomGameSetActivity. It stores the game's id in the
 * activity's gameId, loads its icon into iconView with the group game icon as placeholder, and
 * shows its name.
 */
package com.fenberix.yaya.ui.list;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.ui.callback.OnItemSelectListener;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

class GameChooserListener implements OnItemSelectListener {
    final RoomGameSetActivity activity;

    GameChooserListener(RoomGameSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(View view, Object data) {
        // The select callback must pass a QueryGameInfo; any other data fails this cast.
        QueryGameInfo gameInfo = (QueryGameInfo) data;
        activity.gameId = gameInfo.getGameId();
        ImageLoaderUtils.displayImage(gameInfo.getIconUrl(), activity.iconView,
                DisplayOptions.buildOptions(R.drawable.group_game_icon, 10));
        activity.gameNameView.setText("" + gameInfo.getGameName());
    }
}
