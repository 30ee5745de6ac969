package com.fenberix.yaya.eventbus.event;

import com.fenberix.yaya.logic.model.MessageItem;

public class SendMessageEvent {

	private MessageItem item;

	public SendMessageEvent(MessageItem item) {
		this.item = item;
	}

	public MessageItem getItem() {
		return item;
	}

	@Override
	public String toString() {
		return "SendMessageEvent [item=" + item + "]";
	}

}
