/*
 * Closes the given RedPacketDetailDialog when the view is clicked, which also unregisters that
 * dialog from EventBus.
 */
package com.fenberix.yaya.ui.redpacket;

import android.view.View;

class RedPacketDetailCloseListener implements View.OnClickListener{
	final RedPacketDetailDialog dialog;

	RedPacketDetailCloseListener(RedPacketDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
