/*
 * Dismisses the password dialog, then reports false with null values to the listener when one is
 * set.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

/**
 * 修改密码取消按钮监听器
 */
class PasswordCancelListener implements android.view.View.OnClickListener {

	final ModifyPasswordDialog dialog;

	PasswordCancelListener(ModifyPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onClick(false, null, null);
		}
	}

}
