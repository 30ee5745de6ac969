/*
 * Handler for the update dialog's confirm button and underlined text: it dismisses the dialog,
 * then reports true to the toggle listener if set.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

/**
 * 更新监听器
 *
 */
class UpdateConfirmListener implements View.OnClickListener {

	final UpdateVersionDialog dialog;

	UpdateConfirmListener(UpdateVersionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onClick(v, true);
		}
	}
}
