/*
 * Sends the tapped row's item to SkipHandler. The position indexes the push's item list, the same
 * list RichListHolder gives the list adapter, and that item's type as a string, URL and URL type
 * are passed with two null arguments.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.ui.im.viewholder.RichMessageHolders.RichListHolder;
import com.fenberix.yaya.util.SkipHandler;

class RichListItemClickListener implements OnItemClickListener {
	final  RichListHolder  holder;
	final RichPush push;
	
	RichListItemClickListener(RichListHolder holder, RichPush push) {
		this.holder = holder;
		this.push = push;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		SkipHandler.handleSkip(holder.getContext(),push.getMsgObject().getItems().get(position).getType()+"", push.getMsgObject().getItems().get(position).getUrl(), push.getMsgObject().getItems().get(position).getUrlType(), null, null);
	}
}
