/*
 * Receives the gift chosen in GiftSendDialog and turns it into a send-present request for the
 * page's exercise. The present's id, icon and name are copied into a PresentInfo, and its price
 * travels separately with the count. The request's result comes back to the page's
 * onSendPresentRespMainThread, which dismisses the loading dialog shown here.
 */
package com.fenberix.yaya.ui.exercise;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.network.tlv2.protocol.exercise.CrowdfundingPresent;
import com.fenberix.yaya.network.tlv2.protocol.exercise.PresentInfo;
import com.fenberix.yaya.ui.dialog.GiftSendDialog;

class PresentSendListener implements GiftSendDialog.GiftSendListener {

	final YayaCrowdfundingActivityPage page;

	PresentSendListener(YayaCrowdfundingActivityPage page) {
		this.page = page;
	}

	@Override
	public void onGiftSend(CrowdfundingPresent info, Integer num) {
		// A null present means the dialog had nothing to send, so only a toast is shown and no
		// request is made.
		if (null != info) {
			PresentInfo presentInfo = new PresentInfo();
			presentInfo.setItemId(info.getItemId());
			presentInfo.setItemIconUrl(info.getItemIconUrl());
			presentInfo.setItemName(info.getItemName());
			// The current user's info comes from the page's user manager and the exercise id from
			// the page's ExerciseInfo.
			ExerciseLogic.sendPresentReq(page.exerciseInfo.getExerciseId(), page.userManager.getUserInfo(),
					presentInfo, num, info.getItemPrice());
			// The gift dialog is closed and the loading dialog opened right after the request goes
			// out; the response handler closes the loading dialog on every outcome.
			page.sendGiftDialog.dismiss();
			page.loadingDialog.show();
		}
		else {
			page.showToast(page.getString(R.string.current_have_not_gift));
		}
	}
}
