/*
 * Confirm handler on RemovedBoundPhoneDetail that reads the phone number and the verification
 * code. An empty number, a malformed number or an empty code each gets its own toast and stops the
 * flow. Otherwise it shows the progress dialog and submits both through upPhoneAuthCodeToRegister
 * with type "3".
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;

class RemovedBoundPhoneDetailConfirmClick implements View.OnClickListener {
	final RemovedBoundPhoneDetail detail;
	
	RemovedBoundPhoneDetailConfirmClick(RemovedBoundPhoneDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		InputUtil.hideSoftInput(detail.phoneEdit);
		detail.phone = detail.phoneEdit.getText().toString();
		detail.verificationCode = detail.verificationCodeEdit.getText().toString();
		if (detail.phone.trim().equals("")) {
			Toast.makeText(detail, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		if (!TextUtil.isMobileNumber(detail.phone)) {
			Toast.makeText(detail, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_LONG).show();
			return;
		}
		// The checks run in order, so with both fields empty only the phone toast appears.
		if (detail.verificationCode.trim().equals("")) {
			Toast.makeText(detail, TextUtil.getString2(R.string.authCode_no_null), Toast.LENGTH_SHORT).show();
			return;
		}
		if (detail.phone.trim().equals("") || detail.verificationCode.trim().equals("")) {
			return;
		}
		if (!detail.progressDialog.isShowing()) {
			detail.progressDialog.show();
		}
		// The result comes back as UpPhoneAuthCodeResp to the activity, which dismisses the dialog.
		GuildLogic.upPhoneAuthCodeToRegister(detail.getContext(),
				detail.userSession.getUserId(),detail.verificationCode,detail.phone,"3",null,null,null);
	}
}
