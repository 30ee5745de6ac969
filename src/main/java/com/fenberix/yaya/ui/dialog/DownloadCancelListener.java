/*
 * Cancel-button handler for the download dialog: it dismisses the dialog, then passes the click to
 * the caller's listener when one was given.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

/**
 *  取消更新监听器
 *
 */
class DownloadCancelListener implements View.OnClickListener {

	final DownloadProgressDialog dialog;

	DownloadCancelListener(DownloadProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		if (dialog.clickListener != null) {
			dialog.clickListener.onClick(view);
		}
	}
}
