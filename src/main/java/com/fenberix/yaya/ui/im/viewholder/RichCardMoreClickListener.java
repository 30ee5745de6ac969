/*
 * Handles a tap on the card with a more button in the same way. The first item's type as a string,
 * its URL and its URL type go to SkipHandler with two null arguments, using the holder's context.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.ui.im.viewholder.RichMessageHolders.RichCardMoreHolder;
import com.fenberix.yaya.util.SkipHandler;

class RichCardMoreClickListener implements OnClickListener {
	final  RichCardMoreHolder  holder;
	final RichPush push;
	
	RichCardMoreClickListener(RichCardMoreHolder holder, RichPush push) {
		this.holder = holder;
		this.push = push;
	}

	@Override
	public void onClick(View view) {
		SkipHandler.handleSkip(holder.getContext(),push.getMsgObject().getItems().get(0).getType()+"", push.getMsgObject().getItems().get(0).getUrl(), push.getMsgObject().getItems().get(0).getUrlType(), null, null);
	}
}
