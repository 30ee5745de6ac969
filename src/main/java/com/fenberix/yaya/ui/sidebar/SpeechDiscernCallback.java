/*
 * Turns the raw result of the speech-recognition upload into exactly one SpeechDiscernResp posted
 * on the EventBus. Every branch copies the voice duration, the expand value and the voice file
 * path from the request into the response, so the subscriber gets them back without holding the
 * request. Failures are reported as responses with a negative result code, not as exceptions.
 */
package com.fenberix.yaya.ui.sidebar;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.SpeechDiscernReq;
import com.fenberix.yaya.network.http.json.SpeechDiscernResp;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

/**
 * 语音识别回调接口
 */
class SpeechDiscernCallback implements UploadResultListener {

    final FeedbackActivity activity;
    final SpeechDiscernReq request;

    SpeechDiscernCallback(FeedbackActivity activity, SpeechDiscernReq request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void notify(int result, String responseString) {

        // A result of 0 with a non-empty body is parsed. Any other result is reported as a network
        // exception with code -3.
        if (result == 0) {
            if (CharSequenceUtil.isNotEmpty(responseString)) {
                try {
                    SpeechDiscernResp resp = new Gson().fromJson(responseString, SpeechDiscernResp.class);
                    if (resp != null) {
                        resp.setVoiceDuration(request.getVoiceDuration());
                        resp.setExpand(request.getExpand());
                        resp.setVoiceFilePath(request.getVoiceFilePath());
                        EventBus.getDefault().post(resp);
                    } else {
                        SpeechDiscernResp resp2 = new SpeechDiscernResp();
                        resp2.setResult(-6L);
                        resp2.setMsg(activity.getString(R.string.content_analysis_wrong));
                        resp2.setVoiceDuration(request.getVoiceDuration());
                        resp2.setExpand(request.getExpand());
                        resp2.setVoiceFilePath(request.getVoiceFilePath());
                        EventBus.getDefault().post(resp2);
                    }
                } catch (Exception e) {
                    SpeechDiscernResp resp2 = new SpeechDiscernResp();
                    resp2.setResult(-5L);
                    resp2.setMsg(activity.getString(R.string.content_analysis_wrong));
                    resp2.setVoiceDuration(request.getVoiceDuration());
                    resp2.setExpand(request.getExpand());
                    resp2.setVoiceFilePath(request.getVoiceFilePath());
                    EventBus.getDefault().post(resp2);
                }
            } else {
                // An empty body after a successful upload is reported as code -4 with the
                // server-response-fail message.
                SpeechDiscernResp resp = new SpeechDiscernResp();
                resp.setResult(-4L);
                resp.setMsg(activity.getString(R.string.server_response_fail));
                resp.setVoiceDuration(request.getVoiceDuration());
                resp.setExpand(request.getExpand());
                resp.setVoiceFilePath(request.getVoiceFilePath());
                EventBus.getDefault().post(resp);
            }
        } else {
            SpeechDiscernResp resp = new SpeechDiscernResp();
            resp.setResult(-3L);
            resp.setMsg(activity.getString(R.string.network_exception));
            resp.setVoiceDuration(request.getVoiceDuration());
            resp.setExpand(request.getExpand());
            resp.setVoiceFilePath(request.getVoiceFilePath());
            EventBus.getDefault().post(resp);
        }
    }
}
