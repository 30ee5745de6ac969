/*
 * Confirm callback for the exit dialog. It finishes the feedback activity, then dismisses the
 * dialog that delivered the click.
 */
package com.fenberix.yaya.ui.sidebar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class ExitDialogListener implements ConfirmationDialog.OnConfirmListener {
	final YayaFeedbackActivity activity;

	ExitDialogListener(YayaFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, Dialog dialog) {
		activity.finish();
		dialog.dismiss();
	}
}
