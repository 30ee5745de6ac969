/*
 * Checks the signature text of IndividualitySignatureDialog after each change and warns with a
 * toast when it is blank. Otherwise it sets the dialog's contentValid flag against a
 * TextUtil.getStringWidth limit of 280 and trims text that goes over.
 */
package com.fenberix.yaya.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

class SignatureTextWatcher implements TextWatcher {

	final IndividualitySignatureDialog dialog;

	SignatureTextWatcher(IndividualitySignatureDialog dialog) {
		this.dialog = dialog;
	}

	private int selectionStart;

	private int selectionEnd;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		selectionStart = dialog.contentEdit.getSelectionStart();
		selectionEnd = dialog.contentEdit.getSelectionEnd();

		Log.i("IndividualitySignature", "text is changed");

		String text = dialog.contentEdit.getText().toString();
		// Logs the cursor range that the trimming below relies on.
		Log.d("IndividualitySignature", "selectionStart:" + selectionStart + "**selectionEnd:" + selectionEnd);
		// Blank or all-space text only warns and leaves contentValid unchanged.
		if (text == null || text.trim().length() == 0) {
			dialog.showToast(TextUtil.getString2(R.string.content_is_null));
		} else {
			if (TextUtil.getStringWidth(editable.toString()) > 280) { // 判断字符串长度，超过280时
				dialog.contentValid = false;
				// Removes the character just before the cursor; for example, a cursor at 120
				// deletes the range 119 to 120. Editing the Editable inside afterTextChanged calls
				// this method again, so the width is checked again on the shortened text.
				editable.delete(selectionStart - 1, selectionEnd); // 删除光标前的一个字符
				int tempSelection = selectionStart; // 光标的位置为选中的位置
				dialog.contentEdit.setText(editable);
				dialog.contentEdit.setSelection(tempSelection);
			} else {
				dialog.contentValid = true;
			}
		}
	}

}
