/*
 * Click handler that flips the password field between hidden and visible text and swaps the toggle
 * icon to match, tracking the state in the activity's passwordVisible flag.
 */
package com.fenberix.yaya.ui;

import android.text.InputType;
import android.view.View;

import com.fenberix.yaya.R;

class SetPasswordToggleListener implements View.OnClickListener {

	final SetPasswordActivity activity;

	SetPasswordToggleListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.passwordVisible) {
			this.activity.passwordVisible = false;
			this.activity.passwordToggleView.setImageResource(R.drawable.password_unshow_icon);
			// The input type changes only when verificationCodeInput is non-null, while the flag
			// and the icon flip in every case.
			if (null != this.activity.verificationCodeInput) {
				this.activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
		} else {
			this.activity.passwordVisible = true;
			this.activity.passwordToggleView.setImageResource(R.drawable.password_show_icon);
			if (null != this.activity.verificationCodeInput) {
				this.activity.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
		}
	}


}
