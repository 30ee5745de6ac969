/*
 * Click handler on RemovedBoundPhoneDetail that reads and checks the typed phone number. It then
 * shows the progress dialog, focuses the code field and calls bindingPhone with the user id, the
 * number, the device id and type "3".
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;

class RemovedBoundPhoneDetailBindClick implements View.OnClickListener {
	final RemovedBoundPhoneDetail detail;
	
	RemovedBoundPhoneDetailBindClick(RemovedBoundPhoneDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		InputUtil.hideSoftInput(detail.phoneEdit);
		detail.phone = detail.phoneEdit.getText().toString();
		// A number that is empty after trimming, or malformed, shows a toast and returns before
		// the dialog opens or any request is sent.
		if (detail.phone.trim().equals("")) {
			Toast.makeText(detail, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
			return;
		} else if (!TextUtil.isMobileNumber(detail.phone)) {
			Toast.makeText(detail, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_LONG).show();
			return;
		}
		if (!detail.progressDialog.isShowing()) {
			detail.progressDialog.show();
		}
		detail.verificationCodeEdit.requestFocus();// 获取焦点
		detail.verificationCodeEdit.setCursorVisible(true); // 光标显示
		GuildLogic.bindingPhone(detail.userSession.getUserId(), detail.phone, DeviceInfo.getDeviceId(), "3");
	}
}
