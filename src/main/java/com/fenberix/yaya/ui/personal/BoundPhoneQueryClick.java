/*
 * Click handler on BoundPhone that reads the typed phone number and rejects an empty or badly
 * formatted one with a toast. Otherwise it shows the progress dialog, moves focus to the code
 * field and sends a bind-info query with the number and the screen's countryCode.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;

class BoundPhoneQueryClick implements View.OnClickListener {
	final BoundPhone phone;
	
	BoundPhoneQueryClick(BoundPhone phone) {
		this.phone = phone;
	}
	
	@Override
	public void onClick(View v) {
		InputUtil.hideSoftInput(phone.phoneInput);
		phone.phoneNumber = phone.phoneInput.getText().toString();
		// trim() makes an all-space input count as empty, but the untrimmed text is what gets
		// stored in phoneNumber and sent.
		if (phone.phoneNumber.trim().equals("")) {
			Toast.makeText(phone, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		if (!TextUtil.isMobileNumber(phone.phoneNumber)) {
			Toast.makeText(phone, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_LONG).show();
			return;
		}
		if (!phone.progressDialog.isShowing()) {
			phone.progressDialog.show();
		}
		phone.codeInput.requestFocus();// 获取焦点
		phone.codeInput.setCursorVisible(true); // 光标显示
		UserLogic.queryPhoneBindInfoReq(phone.phoneNumber, phone.countryCode);
	}
}
