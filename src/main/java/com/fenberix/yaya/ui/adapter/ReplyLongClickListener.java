/*
 * Opens the paste popup on a long-pressed chat reply text view; false is returned so the long
 * press stays unconsumed.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.util.PastePopupWindow;

class ReplyLongClickListener implements View.OnLongClickListener {

	final ChatMessageAdapter adapter;
	ReplyLongClickListener(ChatMessageAdapter chatMessageAdapter){
		this.adapter = chatMessageAdapter;
	}

	@Override
	public boolean onLongClick(View  v) { 
		PastePopupWindow.showPastePopup(adapter.context, v, (TextView) v);
		return false;
	}
}
