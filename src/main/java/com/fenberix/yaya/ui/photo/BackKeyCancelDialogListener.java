/*
 * Confirm handler for the dialog that the back key opens on the upload screen: confirming finishes
 * the activity, then dismisses the dialog.
 */
package com.fenberix.yaya.ui.photo;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class BackKeyCancelDialogListener implements ConfirmationDialog.OnConfirmListener {
	final UploadPhotosVideoActivity activity;

	BackKeyCancelDialogListener(UploadPhotosVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, Dialog dialog) {
		activity.finish();
		dialog.dismiss();
	}
}
