/*
 * Drives the feedback activity's voice animation: each message advances it once and posts message
 * 0 again after 300 ms, so it keeps repeating.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;

final class FeedbackHandler extends Handler {
	private final FeedbackActivity activity;

	FeedbackHandler(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.updateVoiceAnim();
		this.sendEmptyMessageDelayed(0, 300);
	}
}
