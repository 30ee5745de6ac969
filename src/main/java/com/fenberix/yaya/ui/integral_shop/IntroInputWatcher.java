/*
 * Guards the AddUserInformation address field after each edit. If the whole text equals one
 * specific literal, the field is cleared and a toast is shown. Otherwise, when
 * TextUtil.getStringWidth reports a width over 100, the character just before the caret is removed
 * and a limit toast appears.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class IntroInputWatcher implements TextWatcher {
	final AddUserInformation information;
	

	IntroInputWatcher(AddUserInformation information) {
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
		// Caret positions are read after the edit, so selectionStart sits just past the character
		// that was typed.
		selectionStart = information.addressInput.getSelectionStart();
		selectionEnd = information.addressInput.getSelectionEnd();
		String qq = information.addressInput.getText().toString();

		if (qq.equals("\uD83D\uDE01")) {
			ToastUtil.showToast(information.thisContext(), information.getString(R.string.can_not_input_this_char));
			information.addressInput.setText("");
		} else {
			int strlen = TextUtil.getStringWidth(s.toString());
			// 截取字符串
			if (strlen > 100) {
				// Deleting from one before the caret to the selection end drops the newest
				// character. setText then runs this watcher again, which trims once more if the
				// width is still over 100.
				s.delete(selectionStart - 1, selectionEnd);
				information.addressInput.setText(s);
				information.addressInput.setSelection(s.toString().length());
				ToastUtil.showToast(information.thisContext(), information.getString(R.string.input_limit2));
			}
		}
	}
}
