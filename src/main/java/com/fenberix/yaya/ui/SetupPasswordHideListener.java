/*
 * Click handler that hides the selected approval view, shows the unselected one and sets approved
 * to true.
 */
package com.fenberix.yaya.ui;

import android.text.InputType;
import android.view.View;

class SetupPasswordHideListener implements View.OnClickListener {

	final SetupPasswordActivity activity;

	SetupPasswordHideListener(SetupPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.approvalSelectView.setVisibility(View.GONE);
		this.activity.approvalUnselectView.setVisibility(View.VISIBLE);
		this.activity.approved = true;
		// The field is masked only when it holds text; an empty field keeps its input type.
		if (this.activity.passwordInput.getText().toString().length() != 0) {
			this.activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

}
