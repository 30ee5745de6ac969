/*
 * Cancel-button handler for the update dialog: it dismisses the dialog, then reports false to the
 * toggle listener when one is set.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

/**
 * 取消更新监听器
 *
 */
class UpdateCancelListener implements View.OnClickListener {

	final UpdateVersionDialog dialog;

	UpdateCancelListener(UpdateVersionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onClick(v, false);
		}
	}
}
