/*
 * Row click handler for a rich push message list, opening the target of the item at the clicked
 * position through SkipHandler.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.util.SkipHandler;

class RichItemClickListener implements AdapterView.OnItemClickListener{
	final ChatMessageAdapter adapter;
	final RichPush push;
	
	RichItemClickListener(ChatMessageAdapter adapter, RichPush push) {
		this.adapter = adapter;
		this.push = push;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position indexes the push's items directly, so the list rows must match the
		// items one to one.
		SkipHandler.handleSkip(adapter.context, 
				push.getMsgObject().getItems().get(position).getType()+"", 
				push.getMsgObject().getItems().get(position).getUrl(), 
				push.getMsgObject().getItems().get(position).getUrlType(),null,null);
	}

}
