/*
 * Opens LiveRoomActivity on a tap, passing the room id from parts[1] of a split chat message as a
 * Long extra named "roomId".
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.room.LiveRoomActivity;

class LiveRoomClickListener implements View.OnClickListener {
    final ChatMessageAdapter owner;
    final String[] parts;

    LiveRoomClickListener(ChatMessageAdapter adapter, String[] parts) {
        this.owner = adapter;
        this.parts = parts;
    }

    @Override
    public void onClick(View view) {
        // A missing or non-numeric id throws here; the exception is only printed, so the tap does
        // nothing.
        try {
            Long roomId = Long.parseLong(parts[1]);

            Intent mIntent = new Intent(owner.context, LiveRoomActivity.class);
            mIntent.putExtra("roomId", roomId);
            owner.context.startActivity(mIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
