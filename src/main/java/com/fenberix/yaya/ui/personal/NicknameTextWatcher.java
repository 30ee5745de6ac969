/*
 * All checks run in afterTextChanged in a fixed order: invalid characters first, then spaces in
 * nicknames, then the width limit, and the first failure trims the text and returns. Each trim
 * writes the text back with setText, which runs this watcher again on the shorter text, and moves
 * the cursor to the end. Results reach the activity through content, sizeView and contentEdited.
 */
package com.fenberix.yaya.ui.personal;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * Checks nickname or profile text as it is typed, updates the remaining count, and removes the
 * last typed input, or a refused space, when it breaks a rule.
 */
class NicknameTextWatcher implements TextWatcher {

	final ModifyUserInformation activity;

	NicknameTextWatcher(ModifyUserInformation activity) {
		this.activity = activity;
	}
	
	/**
	 * Selection is captured before any trim; a trim deletes the one character before editStart,
	 * which is the input just typed when the selection is collapsed.
	 */
	private int editStart;
	private int editEnd;
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable etp) {
		// Text longer than inputLimit skips every check and only shows zero remaining.
		if (etp.length() <= activity.inputLimit) {
			editStart = activity.contentEdit.getSelectionStart();
			editEnd = activity.contentEdit.getSelectionEnd();
			// The remaining count uses TextUtil's width, not the char count: with inputLimit 10
			// and a width of 7 it shows 3.
			activity.sizeView.setText(activity.inputLimit - TextUtil.getStringWidth(etp.toString()) + "");
			activity.content = activity.contentEdit.getText().toString();
			int ccLen = activity.content.length();
			StringBuilder sb = new StringBuilder(ccLen);
			for (int index = 0; index < ccLen; index++) {
				char ch = activity.content.charAt(index);
				if (ModifyUserInformation.isValidChar(ch)) {
					sb.append(ch);
				} else {
					ToastUtil.showToast(ModifyUserInformation.instance, activity.getString(R.string.can_not_input_this_char));
					etp.delete(editStart - 1, editEnd);
					activity.contentEdit.setText(etp);
					activity.contentEdit.setSelection(etp.toString().length());
					return;
				}
			}
			// Only the first space is removed per pass; the setText below reruns the watcher,
			// which removes the next one.
			if (activity.type.equals("nickname") && activity.content.contains(" ")) {
				ToastUtil.showToast(ModifyUserInformation.instance, activity.getString(R.string.can_not_input_this_char));
				int spaceIndex = etp.toString().indexOf(' ');
				etp.delete(spaceIndex, spaceIndex + 1);
				activity.contentEdit.setText(etp);
				activity.contentEdit.setSelection(etp.toString().length());
				return;
			}
			// Going past inputMaxLength marks the content as not edited and drops the last typed
			// input; staying within it marks the content edited.
			if (TextUtil.getStringWidth(etp.toString()) > activity.inputMaxLength) {
				activity.contentEdited = false;
				etp.delete(editStart - 1, editEnd);
				activity.contentEdit.setText(etp);
				activity.contentEdit.setSelection(etp.toString().length());
				return;
			} else {
				activity.contentEdited = true;
				return;
			}
			
		} else {
			activity.sizeView.setText("0");
		}
	}
}
