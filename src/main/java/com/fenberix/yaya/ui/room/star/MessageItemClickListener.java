/*
 * Sends the tapped preset message from MessagePopupWindow's list to its OnMessageSendListener and
 * then closes the popup. Rows whose item is not a String are ignored. With no listener set, the
 * popup stays open.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessagePopupWindow popup;

	MessageItemClickListener(MessagePopupWindow popupWin) {
		this.popup = popupWin;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object itemObject = parent.getItemAtPosition(position);
		if(itemObject instanceof String){
			String text = (String)parent.getItemAtPosition(position);
			if(popup.listener != null){
				popup.listener.onClickSendMsg(text);
				popup.dismiss();
			}
		}
	}
}
