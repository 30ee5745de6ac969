/*
 * Agree-button handler for the newcomer dialog: it dismisses the dialog, then calls the confirm
 * listener if one has been set.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
	final NewcomerDialog dialog;

	ConfirmClickListener2(NewcomerDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		this.dialog.dismiss();
		
		if (this.dialog.confirmListener != null) {
			this.dialog.confirmListener.onConfirm();
		}
	}
}
