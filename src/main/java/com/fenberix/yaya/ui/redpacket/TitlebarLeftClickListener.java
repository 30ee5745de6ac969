/*
 * When the title bar's left button is tapped, this closes the red-packet screen it was created
 * with.
 */
package com.fenberix.yaya.ui.redpacket;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 发送红包
 *
 */
class TitlebarLeftClickListener implements MyTitlebarView.OnLeftClickListener {
	final AddRedPacketActivity activity;
	TitlebarLeftClickListener(AddRedPacketActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
	
}
