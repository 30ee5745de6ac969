/*
 * Cancel-button handler for the edit dialog: it hides the soft keyboard from the input field,
 * dismisses the dialog and reports the cancel to the listener as (view, false, null).
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;

/**
 * 取消更新监听器
 *
 */
class InputCancelListener implements View.OnClickListener {

	final UserInfoEditDialog dialog;

	InputCancelListener(UserInfoEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		InputUtil.hideSoftInput(dialog.contentEdit);
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onClick(v, false, null);
		}
	}
}
