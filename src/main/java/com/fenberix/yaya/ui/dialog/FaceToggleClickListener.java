/*
 * Switches HornBuyDialog's emoji panel between VISIBLE and GONE on each tap of the face button.
 * Either way, it then hides the soft keyboard for the message field.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;

class FaceToggleClickListener implements View.OnClickListener {
	
	final HornBuyDialog dialog;

	FaceToggleClickListener(HornBuyDialog hornBuyDialog) {
		super();
		dialog = hornBuyDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.faceLayout.getVisibility() == View.VISIBLE) {
			dialog.faceLayout.setVisibility(View.GONE);
		} else {
			dialog.faceLayout.setVisibility(View.VISIBLE);
		}
		InputUtil.hideSoftInput(dialog.contentEdit);
	}
}
