/*
 * Shows the paste popup for a long-pressed chat comment view, which must be a TextView.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.util.PastePopupWindow;

class CommentLongClickListener implements View.OnLongClickListener {

	final ChatMessageAdapter adapter;
	CommentLongClickListener(ChatMessageAdapter chatMessageAdapter){
		this.adapter = chatMessageAdapter;
	}

	@Override
	public boolean onLongClick(View  v) { 
		PastePopupWindow.showPastePopup(adapter.context, v, (TextView) v);
		// Returning false leaves the long press unconsumed, so other long-click handling can still
		// run.
		return false;
	}
}
