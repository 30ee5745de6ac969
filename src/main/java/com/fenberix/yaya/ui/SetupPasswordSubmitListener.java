/*
 * Submit handler on the setup-password screen that checks the new password and sends it with the
 * activity's fenberixId to UserLogic.modifyUserPwd, passing null as the second argument.
 */
package com.fenberix.yaya.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.util.ToastUtil;

class SetupPasswordSubmitListener implements View.OnClickListener {

	final SetupPasswordActivity activity;

	SetupPasswordSubmitListener(SetupPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.activity.password = this.activity.passwordInput.getText().toString();
		// A blank password, or one shorter than 6 characters, only shows a toast; no upper length
		// limit is checked here.
		if (this.activity.password.trim().equals("")) {
			ToastUtil.showToast(SetupPasswordActivity.instance, this.activity.getString(R.string.password_empty_error));
		} else if (this.activity.password.length() < 6) {
			ToastUtil.showToast(SetupPasswordActivity.instance, this.activity.getString(R.string.password_format_error));
		} else {
			UserLogic.modifyUserPwd(this.activity, null, this.activity.password, this.activity.fenberixId);
		}
		// The keyboard is hidden whatever the outcome.
		imm.hideSoftInputFromWindow(this.activity.submitButton.getWindowToken(), 0);
	}

}
