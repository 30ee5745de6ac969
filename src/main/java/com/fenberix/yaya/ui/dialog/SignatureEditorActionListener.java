/*
 * Reports Enter key events in the signature field of IndividualitySignatureDialog as handled, so
 * the editor skips its own handling. Every other action, including IME actions without a key
 * event, returns false.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

class SignatureEditorActionListener implements TextView.OnEditorActionListener {

	final IndividualitySignatureDialog dialog;

	SignatureEditorActionListener(IndividualitySignatureDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView textview, int id, KeyEvent event) {

		if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) { // 监听回车事件
			return true;
		}
		return false;
	}

}
