/*
 * Opens LiveRoomActivity for the room id in parts[1], passing it as the Long extra "roomId". Any
 * failure is caught and its stack trace printed, so the click does nothing.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.room.LiveRoomActivity;

class OpenLiveRoomClickListener implements View.OnClickListener {
    final GroupChatAdapter adapter;
    final String[] parts;

    OpenLiveRoomClickListener(GroupChatAdapter adapter, String[] parts) {
        this.adapter = adapter;
        this.parts = parts;
    }

    @Override
    public void onClick(View v) {
        try {
            // A non-numeric value such as "abc" throws NumberFormatException here, and the catch
            // below swallows it.
            Long roomId = Long.parseLong(parts[1]);
            Intent intent = new Intent(adapter.context, LiveRoomActivity.class);
            intent.putExtra("roomId", roomId);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
