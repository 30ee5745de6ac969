/*
 * Start-button handler for a game row. It launches the app named by the game's package through
 * AppUtil, using the adapter context reached from the row holder.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.util.AppUtil;

class OpenGameClickListener implements View.OnClickListener {
    final GroupGameListAdapter.GroupGameViewHolder holder;
    final QueryGameInfo gameInfo;

    OpenGameClickListener(GroupGameListAdapter.GroupGameViewHolder holder, QueryGameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        AppUtil.launchApp(holder.adapter.context, gameInfo.getGamePackage());
    }
}
