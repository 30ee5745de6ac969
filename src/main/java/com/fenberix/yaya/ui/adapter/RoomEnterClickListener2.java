/*
 * Opens LiveRoomActivity for the room id in params[1], passed as a Long extra under "roomId". A
 * missing or non-numeric id makes the array access or parseLong throw; the exception is caught and
 * printed, and the tap then does nothing.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.room.LiveRoomActivity;

class RoomEnterClickListener2 implements View.OnClickListener {

	final ChatMessageAdapter adapter;
	final String[] params;

	RoomEnterClickListener2(ChatMessageAdapter chatMessageAdapter, String[] params) {
		this.adapter = chatMessageAdapter;
		this.params = params;
	}

	@Override
	public void onClick(View v) {
		try {
			Long roomId = Long.parseLong(params[1]);
			Intent intent = new Intent(adapter.context, LiveRoomActivity.class);
			intent.putExtra("roomId", roomId);
			adapter.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
