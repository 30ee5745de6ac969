/*
 * Title bar right-button handler for SpeechOrwriting: a tap calls submitAndOpenUpload, which holds
 * all the submit logic.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class SpeechRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
	final SpeechOrwriting orwriting;

	SpeechRightClickListener(SpeechOrwriting orwriting) {
		this.orwriting = orwriting;
	}

	@Override
	public void onRightClick(View v) {
		orwriting.submitAndOpenUpload();
	}
}
