/*
 * Filters edits to the AddUserInformation phoneInput field, showing a toast for each rejection. If
 * the text equals one specific literal, the field is cleared. If it contains a space, one space is
 * removed. Otherwise, text whose TextUtil width exceeds 15 loses the character before the caret.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class NameInputWatcher implements TextWatcher {
	
	final AddUserInformation information;
	
	
	NameInputWatcher(AddUserInformation information) {
		this.information = information;
	}
	
	private int selectionStart;
	private int selectionEnd;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Selection is read after the change, so it reflects the caret position once the new input
		// is in place.
		selectionStart = information.phoneInput.getSelectionStart();
		selectionEnd = information.phoneInput.getSelectionEnd();
		String qq = information.phoneInput.getText().toString();
		
		// The literal is compared with the whole field text, so it matches only when that string
		// is everything the field holds.
		if (qq.equals("\uD83D\uDE01")) {
			ToastUtil.showToast(information.thisContext(), information.getString(R.string.can_not_input_this_char));
			information.phoneInput.setText("");
		} else if (qq.contains(" ")) {// 不能输入空格
			ToastUtil.showToast(information.thisContext(), information.getString(R.string.can_not_input_this_char));
			// This removes the first space character. It then writes the text back and moves the
			// caret to the end.
			int spaceIndex = s.toString().indexOf(' ');
			s.delete(spaceIndex, spaceIndex + 1);
			// setText runs this watcher again, so a pasted run of several spaces is removed one
			// per pass until none remain.
			information.phoneInput.setText(s);
			information.phoneInput.setSelection(s.toString().length());
		} else {
			int strlen = TextUtil.getStringWidth(s.toString());
			// 截取字符串
			if (strlen > 15) {
				// Width is only checked for text without spaces. For example, with the caret at
				// position 16, the range 15 to 16 is deleted, which removes the character just
				// typed.
				s.delete(selectionStart - 1, selectionEnd);
				information.phoneInput.setText(s);
				information.phoneInput.setSelection(s.toString().length());
				ToastUtil.showToast(information.thisContext(), information.getString(R.string.input_limit_of_number));
			}
		}
		
	}
}
