/*
 * Text watcher on the setup-password field that moves the cursor to the end after each non-empty
 * edit and, once after approved was set, masks the input again.
 */
package com.fenberix.yaya.ui;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

class SetupPasswordTextWatcher implements TextWatcher {

	final SetupPasswordActivity activity;

	SetupPasswordTextWatcher(SetupPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (this.activity.passwordInput.getText().toString().length() != 0) {
			Editable etext = this.activity.passwordInput.getText();
			if (etext instanceof Spannable) {
				// The selection is collapsed at the text's length, putting the cursor after the
				// last character.
				Selection.setSelection((Spannable) etext, etext.length());
			}
			// approved is cleared here, so masking runs only on the first non-empty edit after the
			// hide handler set it.
			if (this.activity.approved) {
				this.activity.approved = false;
				this.activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
		}
	}

}
