/*
 * Limits the red-packet description to 30 characters. Each change records the new text, and after
 * the change any excess is cut back at the cursor.
 */
package com.fenberix.yaya.ui.redpacket;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;

/**
 * 发送红包
 *
 */
class DescriptionTextWatcher implements TextWatcher {
	private int selectionStart, selectionEnd;
	final AddRedPacketActivity activity;
	private    CharSequence lastText;
	DescriptionTextWatcher(AddRedPacketActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.contentEdit.getSelectionStart();
		selectionEnd = activity.contentEdit.getSelectionEnd();
		// With 31 characters and the cursor at 31, the range 30 to 31 is deleted. The cursor
		// position is saved first because setText moves it.
		if (lastText.length() > 30) {
			activity.showToast(activity.getString(R.string.red_packet_description_limit_length));
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			activity.contentEdit.setText(s);
			activity.contentEdit.setSelection(tempSelection);
			return;
		}
	}
}
