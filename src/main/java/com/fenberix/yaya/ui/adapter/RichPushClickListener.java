/*
 * Routes a tap on a rich push chat message to SkipHandler, using the first item of the push's
 * message object. The item's type, turned into a string, its url and its url type are passed, with
 * null for the id and name. The items list must hold at least one entry.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.util.SkipHandler;

class RichPushClickListener implements View.OnClickListener {

	final ChatMessageAdapter adapter;
	final RichPush push;
	RichPushClickListener(ChatMessageAdapter chatMessageAdapter, RichPush push) {
		this.adapter = chatMessageAdapter;
		this.push = push;
	}

	@Override
	public void onClick(View v) {
		String skipType = "" + push.getMsgObject().getItems().get(0).getType();
		String skipTarget = push.getMsgObject().getItems().get(0).getUrl();
		String urlType = push.getMsgObject().getItems().get(0).getUrlType();
		SkipHandler.handleSkip(adapter.context, skipType, skipTarget, urlType, null, null);
	}
}
