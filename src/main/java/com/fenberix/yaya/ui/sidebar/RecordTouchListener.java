/*
 * Touch handler for hold-to-talk recording. A press shows the record button, starts the voice
 * animation and begins a recording after stopping any earlier one. Release, cancel or a touch
 * outside stops the animation, the timers and the recording. While the activity is discerning
 * speech, touches are not consumed.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.live.sdk.lib.utils.InputUtil;

class RecordTouchListener implements View.OnTouchListener {
	final YayaFeedbackActivity activity;

	RecordTouchListener(YayaFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean consumed = true;
		if (!activity.isDiscerning) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				Log.d(YayaFeedbackActivity.TAG, "开始录音");
				activity.voiceRecordButton
						.setVisibility(View.VISIBLE);
				activity.talkAndPlayText
						.setText(activity.getString(R.string.voice_not_hold_tip));

				activity.voiceRecordButton
						.setBackgroundResource(R.drawable.record_voice_icon);
				activity.startVoiceAnim();
				// Stopping first keeps a previous recording from running when the new one starts.
				activity.recordService.stopRecord();
				activity.recordService.startRecord(activity.recordListener, 3,
						1000, 30000);
				// The soft keyboard is hidden so it does not cover the recording prompt.
				InputUtil.hideSoftInput(activity.editContent);
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_OUTSIDE:
			case MotionEvent.ACTION_CANCEL: {
				Log.d(YayaFeedbackActivity.TAG, "停止录音");
				activity.voiceRecordButton
						.setBackgroundResource(R.drawable.record_voice_icon_n);
				activity.stopVoiceAnim();
				activity.cancelTimers();
				activity.recordService.stopRecord();
				break;
			}
			}
		} else {
			consumed = false;
		}
		return consumed;
	}
}
