/*
 * Opens the chair info dialog for the current chair when tapped, after hiding the soft keyboard if
 * it is shown. The transaction id comes from showBaseInfo and is null until that info is set.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.ui.dialog.ChairInfoDialog;
import com.fenberix.live.sdk.lib.utils.InputUtil;

class TransactionClickListener implements View.OnClickListener {

	final LiveRoomActivity activity;

	TransactionClickListener(LiveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.keyboardShown) {
			InputUtil.hideSoftInput(activity.chatEditText);
		}
		String tranId = (activity.showBaseInfo == null) ? null
				: activity.showBaseInfo.getTransactionId();
		ChairInfoDialog dialog = new ChairInfoDialog(activity,
				activity.chairId, tranId);
		dialog.show();
	}

}
