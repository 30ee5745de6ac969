package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.util.PastePopupWindow;

class ReplyLongClickListener implements View.OnLongClickListener {

	final ChatMessageAdapter holder;
	ReplyLongClickListener(ChatMessageAdapter chatMessageAdapter){
		this.holder = chatMessageAdapter;
	}

	@Override
	public boolean onLongClick(View  v) { 
		// Same behaviour again for replies: the event is not consumed and the view must be a
		// TextView.
		PastePopupWindow.showPastePopup(holder.context, v, (TextView) v);
		return false;
	}
}
