package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.util.PastePopupWindow;

class PostLongClickListener implements View.OnLongClickListener {

	final ChatMessageAdapter holder;
	PostLongClickListener(ChatMessageAdapter chatMessageAdapter){
		this.holder = chatMessageAdapter;
	}

	@Override
	public boolean onLongClick(View  v) { 
		// Returning false leaves the long click unconsumed. The view has to be a TextView.
		PastePopupWindow.showPastePopup(holder.context, v, (TextView) v);
		return false;
	}
}
