/*
 * Starts the live room screen for the room whose id is args[1], passing it as the "roomId" extra.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.room.LiveRoomActivity;

class RoomEnterClickListener implements View.OnClickListener {
    final String[] args;
    final GroupChatAdapter adapter;

    RoomEnterClickListener(GroupChatAdapter adapter, String[] args) {
        this.adapter = adapter;
        this.args = args;
    }

    public void onClick(View view) {
        // Any exception here, such as one from a missing or non-numeric id, is printed, and the
        // tap then does nothing.
        try {
            Long roomId = Long.valueOf(args[1]);
            Intent intent = new Intent(adapter.context, LiveRoomActivity.class);
            intent.putExtra("roomId", roomId);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
