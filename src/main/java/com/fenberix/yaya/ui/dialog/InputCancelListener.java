package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.yaya.util.KeyboardUtils;

/**
 * 取消更新监听器
 *
 */
class InputCancelListener implements View.OnClickListener {

	/**
	 * Hides the keyboard before dismissing, then reports a cancel with a false flag and null
	 * content.
	 */
	final UserInfoEditDialog dialog;

	InputCancelListener(UserInfoEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(dialog.contentEdit);
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onClick(v, false, null);
		}
	}
}
