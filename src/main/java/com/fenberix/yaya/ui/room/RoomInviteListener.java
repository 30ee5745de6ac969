/*
 * Invites a contact to the current room when a toggle-style click reports checked: it logs a stat
 * event, builds an outgoing message item from the session user to the chosen user, and posts it on
 * the EventBus as a SendMessageEvent for whichever subscriber sends messages.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.eventbus.event.SendMessageEvent;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

class RoomInviteListener implements OnViewToggleClickListener {
	
	final ContactListFragment owner;
	
	final int userId;
	
	RoomInviteListener(ContactListFragment owner, int userId) {
		this.owner = owner;
		this.userId = userId;
	}

	@Override
	public void onClick(View v, boolean isChecked) {
		if (isChecked) {
			StatEvents.logEvent(owner.getActivity(), StatEvents.eventCode14);
			MessageItem item = new MessageItem();
			item.setFenberixId(owner.userSession.getFenberixId());
			item.setUserId(userId);
			item.setSourceId(owner.userSession.getFenberixId());
			item.setTargetId(userId);
			item.setType(16);
			// The text joins the tag 03, the current room id and the room name with pipes, e.g.
			// room 1234 named Music gives 03|1234|Music; a pipe inside the name would add an extra
			// field.
			item.setText("03|" + FenberixLive1.currentRoomId + "|" + FenberixLive1.currentRoomName);
			item.setReadState(1);
			item.setSendState(1);
			item.setTime(System.currentTimeMillis());
			// Each invite gets its own generated unique id, even when the same user is invited
			// twice.
			item.setUnique(UuidUtil.generateUuid());
			item.setMsg_type(0);
			EventBus.getDefault().post(new SendMessageEvent(item));
		}
	}
}
