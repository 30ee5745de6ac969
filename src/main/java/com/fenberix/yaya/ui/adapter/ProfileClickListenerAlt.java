/*
 * Opens the profile of userId with the name and icon taken, at click time, from the message at
 * this position.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class ProfileClickListenerAlt implements View.OnClickListener {
    final GroupChatAdapter adapter;
    final Long userId;
    final int position;

    ProfileClickListenerAlt(GroupChatAdapter adapter, Long userId, int pos) {
        this.adapter = adapter;
        this.userId = userId;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.openUserProfile(userId, adapter.messages.get(position).getName(), adapter.messages.get(position).getIcon());
    }
}
