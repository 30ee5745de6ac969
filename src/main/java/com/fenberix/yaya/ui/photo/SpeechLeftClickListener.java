/*
 * Title bar left-button handler for SpeechOrwriting: a tap finishes that screen without asking for
 * confirmation.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class SpeechLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener {
	final SpeechOrwriting orwriting;

	SpeechLeftClickListener(SpeechOrwriting orwriting) {
		this.orwriting = orwriting;
	}

	@Override
	public void onLeftClick(View v) {
		orwriting.finish();
	}
}
