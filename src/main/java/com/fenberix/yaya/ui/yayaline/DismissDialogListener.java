/*
 * Click handler whose only action is to dismiss the dialog given to its constructor.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final YayaLineUserSubjectPage page;
	final Dialog dialog;

	DismissDialogListener(YayaLineUserSubjectPage page,
			Dialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
