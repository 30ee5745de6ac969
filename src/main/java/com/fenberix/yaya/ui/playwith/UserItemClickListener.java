/*
 * Opens the live room for the tapped grid item. It looks up the position in the activity's
 * userShowInfos list, which the grid adapter was built from.
 */
package com.fenberix.yaya.ui.playwith;

import android.view.View;

import com.fenberix.yaya.ui.adapter.LiveRoomAdapter;
import com.fenberix.yaya.util.IntentLauncher;

class UserItemClickListener implements LiveRoomAdapter.OnItemClickListener {
    final LiveSearchActivity activity;

    UserItemClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        IntentLauncher.openLiveRoomFromInfo(activity.getHostActivity(), activity.userShowInfos.get(position));
    }
}
