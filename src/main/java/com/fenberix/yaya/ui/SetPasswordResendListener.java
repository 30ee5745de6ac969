/*
 * Click handler that resends the verification code by repeating the phone binding request with a
 * new uuid and restarting the countdown.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.UuidUtil;

class SetPasswordResendListener implements View.OnClickListener {
	
	final SetPasswordActivity activity;

	SetPasswordResendListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// While the progress dialog is showing, taps do nothing, so repeated taps send no
		// duplicate requests.
		if (!this.activity.progressDialog.isShowing()) {
			this.activity.progressDialog.show();
			this.activity.uuid = UuidUtil.generateUuid();
			// 重新发送验证码
			GuildLogic.bindingPhone2(this.activity.phoneNumber, DeviceInfo.getDeviceId(), "2", this.activity.uuid);
			this.activity.startCountdown();
		}
	}


}
