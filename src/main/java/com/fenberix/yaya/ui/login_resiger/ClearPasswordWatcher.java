/*
 * Clears the login window's password field whenever the username field's text changes, so a
 * password prefilled for one saved account is not left beside a different username.
 */
package com.fenberix.yaya.ui.login_resiger;

import android.text.Editable;
import android.text.TextWatcher;

class ClearPasswordWatcher implements TextWatcher {

	final LoginWindowLoginActivity activity;

	ClearPasswordWatcher(LoginWindowLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 改变用户名后清除先前账号保存的密码
		if (activity.passwordEdit != null) {
			activity.passwordEdit.setText("");
		}
	}
}
