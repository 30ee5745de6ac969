/*
 * Click handler on the retrieve-password screen that validates the phone number and requests a
 * temporary password for it. The number is stored on the activity, and on valid input focus moves
 * to the code field.
 */
package com.fenberix.yaya.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;

class RetrievePasswordCodeListener implements View.OnClickListener {

	final RetrievePasswordActivity activity;

	RetrievePasswordCodeListener(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.activity.mobilePhone = this.activity.phoneNumberInput.getText().toString();
		// Blank input shows a toast and returns without hiding the keyboard; a badly formatted
		// number shows a toast and the keyboard is still hidden.
		if (this.activity.mobilePhone.trim().equals("")) {
			Toast.makeText(this.activity, this.activity.getString(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
		} else {
			if (!TextUtil.isMobileNumber(this.activity.mobilePhone)) {
				Toast.makeText(this.activity, this.activity.getString(R.string.phone_format_false), Toast.LENGTH_LONG).show();
			} else {
				// Focus and a visible cursor go to the code field so the user can type the code
				// right after requesting it.
				this.activity.verificationCodeInput.requestFocus();
				this.activity.verificationCodeInput.setCursorVisible(true);
				// 临时密码请求
				ImChatUserLogic.tempPwdReq(this.activity.mobilePhone, DeviceInfo.getDeviceId(), DeviceInfo.getVersionName(this.activity), DeviceInfo.getVersionName(this.activity),
						DeviceInfo.getChannelId(this.activity), DeviceInfo.getDeviceModel());
			}
			// Reached for any non-blank number, whether or not it passed the format check.
			imm.hideSoftInputFromWindow(this.activity.submitButton.getWindowToken(), 0);
		}
	}

}
