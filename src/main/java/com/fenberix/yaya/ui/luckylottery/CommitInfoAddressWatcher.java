/*
 * Limits the address field of the commit-info screen after every change. If the whole field equals
 * one fixed character, it shows a toast and clears the field. Otherwise, if
 * TextUtil.getStringWidth of the text exceeds 100, it removes the character before the cursor,
 * writes the text back with the cursor at the end, and shows the limit toast.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class CommitInfoAddressWatcher implements TextWatcher {
	private int selStart,selEnd;
	final LuckyLotteryCommitInfoActivity activity;
	CommitInfoAddressWatcher(LuckyLotteryCommitInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		selStart = activity.addressEdit.getSelectionStart();
        selEnd = activity.addressEdit.getSelectionEnd();
		String editText = activity.addressEdit.getText().toString();
		// 输入表情判断
		if(editText.equals("\uD83D\uDE01")){
			ToastUtil.showToast(activity, activity.getString(R.string.can_not_input_this_char));
			activity.addressEdit.setText("");
		}else{
			int length = TextUtil.getStringWidth(s.toString());
			if (length > 100) {
				// Deletes from one before the cursor up to the selection end, treating that
				// character as the one just typed; if text is selected, the selection goes too.
				s.delete(selStart - 1, selEnd);
				activity.addressEdit.setText(s);
				activity.addressEdit.setSelection(s.toString().length());
				ToastUtil.showToast(activity, activity.getString(R.string.input_limit2));
			}
		}
	}
}
