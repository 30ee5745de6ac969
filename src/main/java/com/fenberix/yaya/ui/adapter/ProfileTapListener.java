/*
 * On tap, opens the profile for the user id given at construction, reading the name and icon from
 * the adapter's message at the stored position at that moment.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class ProfileTapListener implements View.OnClickListener {
    final Long userId;
    final GroupChatAdapter adapter;
    final int position;

    ProfileTapListener(GroupChatAdapter adapter, Long userId, int position) {
        this.adapter = adapter;
        this.userId = userId;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.openUserProfile(userId, adapter.messages.get(position).getName(), adapter.messages.get(position).getIcon());
    }
}
