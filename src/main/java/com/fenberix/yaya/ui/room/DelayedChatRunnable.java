/*
 * Holds one chat message so that adding it to the owner fragment's list happens later, whenever
 * this runnable is executed.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.live.sdk.lib.model.ChatBean;

class DelayedChatRunnable implements Runnable {
	
	final RoomChatFragment owner;
	
	final ChatBean bean;
	
	DelayedChatRunnable(RoomChatFragment owner, ChatBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	@Override
	public void run() {
		owner.addChatMessage(bean);
	}
}
