/*
 * Forwards a tap on a single rich card to SkipHandler with the first item's type as a string, its
 * URL and its URL type, plus two null arguments. The push's item list must not be empty at tap
 * time.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.ui.im.viewholder.RichMessageHolders.RichCardHolder;
import com.fenberix.yaya.util.SkipHandler;

class RichCardClickListener implements OnClickListener {
	final  RichCardHolder  holder;
	final RichPush push;
	
	RichCardClickListener(RichCardHolder holder, RichPush push) {
		this.holder = holder;
		this.push = push;
	}

	@Override
	public void onClick(View view) {
		SkipHandler.handleSkip(holder.getContext(),push.getMsgObject().getItems().get(0).getType()+"", push.getMsgObject().getItems().get(0).getUrl(), push.getMsgObject().getItems().get(0).getUrlType(), null, null);
	}

}
