/*
 * Submit handler on the set-password screen that checks the code and password, then calls
 * GuildLogic.firstRegister with them, the stored phone number and the literal "2".
 */
package com.fenberix.yaya.ui;

import android.view.View;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.yaya.util.TextUtil;

class SetPasswordSubmitListener implements View.OnClickListener {

	final SetPasswordActivity activity;

	SetPasswordSubmitListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.password = this.activity.passwordInput.getText().toString();
		// The code field's text is kept as confirmPassword and passed in that position.
		this.activity.confirmPassword = this.activity.verificationCodeInput.getText().toString();
		// Checks run in order: blank code, blank password, then length, which must be 6 to 16
		// characters, so 5 or 17 are rejected.
		if (this.activity.confirmPassword.trim().equals("")) {
			Toast.makeText(this.activity, this.activity.getString(R.string.auth_code_empty), Toast.LENGTH_SHORT).show();
		} else if (!TextUtil.isNotBlank(this.activity.password)) {
			this.activity.showToast(R.string.password_empty_error);
		} else if (this.activity.password.length() < 6 || this.activity.password.length() > 16) {
			this.activity.showToast(R.string.password_format_error);
		} else {
			this.activity.progressDialog.show();
			GuildLogic.firstRegister(this.activity.getContext(), this.activity.password, this.activity.confirmPassword, this.activity.phoneNumber, "2");
		}
	}

}
