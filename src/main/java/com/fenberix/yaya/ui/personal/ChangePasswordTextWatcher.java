/*
 * Watches the ChangePassword input. After each edit, it copies the text into pendingPassword. If
 * the text contains a space, it warns with a toast, removes one space and moves the caret to the
 * end. The other two callbacks are empty.
 */
package com.fenberix.yaya.ui.personal;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

/**
 * Rejects spaces in the password field by removing each space character.
 */
class ChangePasswordTextWatcher implements TextWatcher{
	final ChangePassword activity;
	private int selectionEnd;
	private int selectionStart;
	
	ChangePasswordTextWatcher(ChangePassword activity) {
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
		// Selection is read before editing.
		selectionStart = activity.passwordInput.getSelectionStart();
		selectionEnd = activity.passwordInput.getSelectionEnd();
		// Read before any space is removed, so the value may still hold the space until the
		// re-entrant call below overwrites it.
		activity.pendingPassword = activity.passwordInput.getText().toString();
		
		if (activity.pendingPassword.contains(" ")) {
			ToastUtil.showToast(ChangePassword.currentInstance, activity.getString(R.string.can_not_input_this_char));
			// Deletes the first space character; other characters are kept.
			int spaceIndex = s.toString().indexOf(' ');
			s.delete(spaceIndex, spaceIndex + 1);
			// setText fires this watcher again, so input with several spaces loses one per pass,
			// each pass with its own toast, until none remain.
			activity.passwordInput.setText(s);
			// Puts the caret after the last character, e.g. "ab c" becomes "abc" with the caret at
			// 3.
			activity.passwordInput.setSelection(s.toString().length());
		}
	}
}
