package com.fenberix.yaya.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the length of the horn message in the dialog's count view as it is typed.
 */
class ContentTextWatcher implements TextWatcher {
	final HornBuyDialog dialog;

	ContentTextWatcher(HornBuyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		dialog.countView.setText(String.valueOf(s.length()));
	}
}
