/*
 * Opens the profile of userId, passing the name and icon read from the message at this position
 * when the click happens.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class ProfileClickListener2 implements View.OnClickListener {
    final GroupChatAdapter adapter;
    final Long userId;
    final int position;

    ProfileClickListener2(GroupChatAdapter adapter, Long userId, int pos) {
        this.adapter = adapter;
        this.userId = userId;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.openUserProfile(userId, adapter.messages.get(position).getName(), adapter.messages.get(position).getIcon());
    }
}
