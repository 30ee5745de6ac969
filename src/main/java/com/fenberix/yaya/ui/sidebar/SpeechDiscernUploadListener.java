/*
 * Turns the result of a speech recognition upload into one SpeechDiscernResp posted on EventBus.
 * Each response carries the request's voice duration, expand value and file path, so subscribers
 * can match it to its recording. Failures get a negative result: -3 for a nonzero upload code, -4
 * for an empty body, -5 when parsing throws, and -6 when parsing yields null.
 */
package com.fenberix.yaya.ui.sidebar;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.SpeechDiscernReq;
import com.fenberix.yaya.network.http.json.SpeechDiscernResp;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

class SpeechDiscernUploadListener implements UploadResultListener {
	final YayaFeedbackActivity activity;
	final SpeechDiscernReq req;

	SpeechDiscernUploadListener(YayaFeedbackActivity activity, SpeechDiscernReq req) {
		this.activity = activity;
		this.req = req;
	}

	@Override
	public void notify(int resultCode, String json) {
		if (0 == resultCode) {
			if (CharSequenceUtil.isNotEmpty(json)) {
				try {
					Gson gson = new Gson();
					SpeechDiscernResp speechDiscernResp = gson.fromJson(json,
							SpeechDiscernResp.class);
					// Gson returns null for a body such as the JSON text null, so that case is
					// reported separately as -6.
					if (speechDiscernResp != null) {
						speechDiscernResp.setVoiceDuration(req
								.getVoiceDuration());
						speechDiscernResp.setExpand(req.getExpand());
						speechDiscernResp.setVoiceFilePath(req
								.getVoiceFilePath());

						EventBus.getDefault().post(speechDiscernResp);
					} else {
						SpeechDiscernResp wrongResp = new SpeechDiscernResp();
						wrongResp.setResult(-6l);
						wrongResp.setMsg(activity
								.getString(R.string.content_analysis_wrong));
						wrongResp.setVoiceDuration(req.getVoiceDuration());
						wrongResp.setExpand(req.getExpand());
						wrongResp.setVoiceFilePath(req.getVoiceFilePath());

						EventBus.getDefault().post(wrongResp);
					}
				} catch (Exception e) {
					SpeechDiscernResp respExp = new SpeechDiscernResp();
					respExp.setResult(-5l);
					respExp.setMsg(activity
							.getString(R.string.content_analysis_wrong));
					respExp.setVoiceDuration(req.getVoiceDuration());
					respExp.setExpand(req.getExpand());
					respExp.setVoiceFilePath(req.getVoiceFilePath());

					EventBus.getDefault().post(respExp);
				}
			} else {
				SpeechDiscernResp failResp = new SpeechDiscernResp();
				failResp.setResult(-4l);
				failResp.setMsg(activity
						.getString(R.string.server_response_fail));
				failResp.setVoiceDuration(req.getVoiceDuration());
				failResp.setExpand(req.getExpand());
				failResp.setVoiceFilePath(req.getVoiceFilePath());

				EventBus.getDefault().post(failResp);
			}
		} else {
			// Any nonzero resultCode is treated as a network failure.
			SpeechDiscernResp respError = new SpeechDiscernResp();
			respError.setResult(-3l);
			respError.setMsg(activity.getString(R.string.network_exception));
			respError.setVoiceDuration(req.getVoiceDuration());
			respError.setExpand(req.getExpand());
			respError.setVoiceFilePath(req.getVoiceFilePath());

			EventBus.getDefault().post(respError);
		}
	}
}
