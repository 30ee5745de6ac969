/*
 * Click handler that only dismisses the dialog it was built with, so tapping the bound view closes
 * that dialog.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final GroupMainPageActivity activity;
	final Dialog dialog;

	DialogDismissClickListener(GroupMainPageActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
