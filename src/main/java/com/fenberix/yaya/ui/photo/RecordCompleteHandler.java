/*
 * Reacts to the end of a SpeechOrwriting voice recording, either when the length limit is reached
 * or when the recorder delivers its data, and returns the record UI to idle each time.
 */
package com.fenberix.yaya.ui.photo;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.util.ToastUtil;

class RecordCompleteHandler implements RecordOnCompleteListener {
	final SpeechOrwriting orwriting;

	RecordCompleteHandler(SpeechOrwriting orwriting) {
		this.orwriting = orwriting;
	}

	@Override
	public void onMaxDuration() {
		// At the limit, the recording is stopped here before the UI is reset and the time text is
		// refreshed.
		orwriting.recorder.stopRecord();
		orwriting.showRecordIdle();
		// 更新提示时间
		orwriting.refreshTimeText();
	}

	@Override
	public void onComplete(byte[] data, long duration, String voicePath) {
		Log.d(SpeechOrwriting.logTag, "发送语音聊天 ：时间(毫秒)：" + duration);
		Log.d(SpeechOrwriting.logTag, "发送语音聊天 ：voiceTicket：" + voicePath);
		orwriting.showRecordIdle();
		orwriting.refreshTimeText();
		// A clip is kept only if its data is non-empty and it lasts at least 1000 ms; e.g. an 800
		// ms clip is rejected, which clears voicePath and voiceDuration and hides recordLayout.
		if (data != null && data.length != 0 && duration >= 1000) {
			orwriting.voicePath = voicePath;
		} else {
			Log.d(SpeechOrwriting.logTag, "语音聊天数据为空");
			ToastUtil.showToast(orwriting.getApplicationContext(), orwriting.getString(R.string.record_time_to_short));
			orwriting.voicePath = "";
			orwriting.voiceDuration = 0;
			orwriting.recordLayout.setVisibility(View.GONE);
		}
	}
}
