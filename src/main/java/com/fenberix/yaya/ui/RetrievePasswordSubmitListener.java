/*
 * Submit handler on the retrieve-password screen that validates the phone number and code, then
 * logs in with the phone number as account and the code as password. Nothing proceeds until the
 * activity's codeSent flag is true; before that a toast says the number is not bound.
 */
package com.fenberix.yaya.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class RetrievePasswordSubmitListener implements View.OnClickListener {

	final RetrievePasswordActivity activity;

	RetrievePasswordSubmitListener(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.activity.mobilePhone = this.activity.phoneNumberInput.getText().toString();
		// The code field's text is stored as newPassword and passed to login as the password.
		this.activity.newPassword = this.activity.verificationCodeInput.getText().toString();
		// Checks run in order: codeSent, blank phone, phone format, then blank code.
		if (this.activity.codeSent) {
			if (this.activity.mobilePhone.trim().equals("")) {
				Toast.makeText(this.activity, this.activity.getString(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
			} else {
				if (!TextUtil.isMobileNumber(this.activity.mobilePhone)) {
					Toast.makeText(this.activity, this.activity.getString(R.string.phone_format_false), Toast.LENGTH_LONG).show();
				} else if (this.activity.newPassword.trim().equals("")) {
					Toast.makeText(this.activity, this.activity.getString(R.string.auth_code_empty), Toast.LENGTH_SHORT).show();
				} else if (!this.activity.mobilePhone.trim().equals("") && !this.activity.newPassword.trim().equals("")) {
					// 登录
					this.activity.progressDialog.show();
					// The phone digits are parsed into the long account passed to login; a parse
					// failure is only logged.
					try {
						this.activity.account = Long.parseLong(this.activity.mobilePhone);
					} catch (NumberFormatException e) {
						Log.d("RetrievePasswordActivity", e.getMessage().toString());
						e.printStackTrace();
					}
					ImChatUserLogic.login(this.activity, this.activity.account, this.activity.newPassword);
				}
				// Reached for any non-blank phone, valid or not.
				imm.hideSoftInputFromWindow(this.activity.submitButton.getWindowToken(), 0);
			}
		} else {
			// The static instance is used as the toast's context.
			ToastUtil.showToast(RetrievePasswordActivity.instance, this.activity.getString(R.string.not_bind_can_not_find_password));
		}
	}

}
