/*
 * Text watcher on the edit dialog's field that records whether the content is usable and removes
 * input that makes it too wide, measured by TextUtil.getStringWidth against the dialog's
 * maxLength.
 */
package com.fenberix.yaya.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.fenberix.yaya.util.TextUtil;

class LengthLimitWatcher implements TextWatcher {
	final UserInfoEditDialog dialog;
	private int selectionStart;
	private int selectionEnd;
	LengthLimitWatcher(UserInfoEditDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public void afterTextChanged(Editable s) {
		// The selection is read first because it marks the span just typed, which is the span
		// removed when the text is too wide.
		selectionStart = dialog.contentEdit.getSelectionStart();
		selectionEnd = dialog.contentEdit.getSelectionEnd();
		Log.i("UpdateUserInfoDialog", "监听到文字改变");
		String content = dialog.contentEdit.getText().toString();
		if (content == null || content.trim().length() == 0) {
			dialog.contentValid = false;
		} else {
			if(TextUtil.getStringWidth(s.toString()) > dialog.maxLength) {
				dialog.contentValid = false;
				// Both this delete and the setText below call afterTextChanged again, as Android
				// does for edits made inside a text watcher; the nested call checks the shortened
				// text.
				s.delete(selectionStart - 1 , selectionEnd);  //删除超出长度的输入
				dialog.contentEdit.setText(s); //编辑器中显示
				dialog.contentEdit.setSelection(s.toString().length());//设置光标位置

			} else {
				dialog.contentValid = true;
			}
		}
	}
}
