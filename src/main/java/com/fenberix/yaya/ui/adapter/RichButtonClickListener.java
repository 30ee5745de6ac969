/*
 * Click handler for a rich push message's button: it always opens the target of the first item
 * (index 0) through SkipHandler, passing the item type as a string and no extra arguments.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.util.SkipHandler;

class RichButtonClickListener implements View.OnClickListener{
	final ChatMessageAdapter adapter;
	final RichPush push;
	
	RichButtonClickListener(ChatMessageAdapter adapter, RichPush push) {
		this.adapter = adapter;
		this.push = push;
	}

	@Override
	public void onClick(View v) {
		SkipHandler.handleSkip(adapter.context, 
				push.getMsgObject().getItems().get(0).getType()+"", 
				push.getMsgObject().getItems().get(0).getUrl(), 
				push.getMsgObject().getItems().get(0).getUrlType(),null,null);
	}
	
	

}
