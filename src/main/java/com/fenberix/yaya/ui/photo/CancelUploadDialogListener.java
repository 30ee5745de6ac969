/*
 * Confirm handler for the dialog behind the upload screen's back button: confirming finishes the
 * activity and then dismisses the dialog.
 */
package com.fenberix.yaya.ui.photo;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class CancelUploadDialogListener implements ConfirmationDialog.OnConfirmListener {
	final UploadPhotosVideoActivity activity;

	CancelUploadDialogListener(UploadPhotosVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, Dialog dialog) {
		activity.finish();
		dialog.dismiss();
	}
}
