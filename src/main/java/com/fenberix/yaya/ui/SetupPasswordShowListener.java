/*
 * Click handler that shows the selected approval view in place of the unselected one and makes the
 * password readable when the field has text.
 */
package com.fenberix.yaya.ui;

import android.text.InputType;
import android.view.View;

class SetupPasswordShowListener implements View.OnClickListener {

	final SetupPasswordActivity activity;

	SetupPasswordShowListener(SetupPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.approvalUnselectView.setVisibility(View.GONE);
		this.activity.approvalSelectView.setVisibility(View.VISIBLE);
		// Unlike the hide handler, approved is left unchanged here.
		if (this.activity.passwordInput.getText().toString().length() != 0) {
			this.activity.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
	}

}
