package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.util.PastePopupWindow;

class CommentLongClickListener implements View.OnLongClickListener {

	final ChatMessageAdapter holder;
	CommentLongClickListener(ChatMessageAdapter chatMessageAdapter){
		this.holder = chatMessageAdapter;
	}

	@Override
	public boolean onLongClick(View  v) { 
		// Same as the post handler: the paste popup opens on the TextView and the event is not
		// consumed.
		PastePopupWindow.showPastePopup(holder.context, v, (TextView) v);
		return false;
	}
}
