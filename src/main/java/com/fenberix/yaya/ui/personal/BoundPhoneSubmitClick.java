/*
 * Submit handler on BoundPhone that checks the phone number and the verification code, shows the
 * progress dialog and sends both through upPhoneAuthCodeToRegister. The type argument is "4" when
 * replaceMode equals "replace" and "0" otherwise.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;

class BoundPhoneSubmitClick implements View.OnClickListener {
	final BoundPhone phone;
	
	BoundPhoneSubmitClick(BoundPhone phone) {
		this.phone = phone;
	}
	
	@Override
	public void onClick(View v) {
		InputUtil.hideSoftInput(phone.phoneInput);
		phone.phoneNumber = phone.phoneInput.getText().toString();
		phone.verificationCode = phone.codeInput.getText().toString();
		if (phone.phoneNumber.trim().equals("")) {
			Toast.makeText(phone, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		if (!TextUtil.isMobileNumber(phone.phoneNumber)) {
			Toast.makeText(phone, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_LONG).show();
			return;
		}
		// Each failed check shows its own toast and returns before the dialog appears, so no
		// request is sent; with every field empty, only the phone toast is shown.
		if (phone.verificationCode.trim().equals("")) {
			Toast.makeText(phone, TextUtil.getString2(R.string.authCode_no_null), Toast.LENGTH_SHORT).show();
			return;
		}
		if (phone.phoneNumber.trim().equals("") || phone.verificationCode.trim().equals("")) {
			return;
		}
		if (!phone.progressDialog.isShowing()) {
			phone.progressDialog.show();
		}
		// Checking for null first lets a screen opened without a mode take the "0" branch instead
		// of throwing.
		if(phone.replaceMode!=null && phone.replaceMode.equals("replace")){
			GuildLogic.upPhoneAuthCodeToRegister(phone.getContext(),
					phone.userSession.getUserId(),phone.verificationCode,phone.phoneNumber,"4",null,null,null);
		}else{
			GuildLogic.upPhoneAuthCodeToRegister(phone.getContext(),
					phone.userSession.getUserId(),phone.verificationCode,phone.phoneNumber,"0",null,null,null);
		}

	}
}
