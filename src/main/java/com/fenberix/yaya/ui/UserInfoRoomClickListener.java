/*
 * Opens the live room of the user shown in the profile, using the room id from the QueryUserInfo
 * captured at construction.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.IntentLauncher;

class UserInfoRoomClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;
    final QueryUserInfo info;

    UserInfoRoomClickListener(UserInfoFragment fragment, QueryUserInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A null room id would throw here when it is unboxed by longValue.
        IntentLauncher.openLiveRoom(this.fragment.getActivity(), this.info.getRoomId().longValue());
    }
}
