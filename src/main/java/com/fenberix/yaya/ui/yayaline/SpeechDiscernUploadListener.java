/*
 * Turns the HTTP result of a speech recognition upload into a SpeechDiscernResp posted on the
 * EventBus, one per call on every path. Result 0 with a body Gson parses to an object forwards the
 * server's response. Other cases build a local response with a negative code and a message: -3 for
 * a non-zero result, -4 for an empty body, -5 for an exception, -6 for a null parse. Each response
 * gets the voice duration, expand value and voice file path copied from the request.
 */
package com.fenberix.yaya.ui.yayaline;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.SpeechDiscernReq;
import com.fenberix.yaya.network.http.json.SpeechDiscernResp;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

class SpeechDiscernUploadListener implements UploadResultListener {

    final PostTextActivity activity;
    final SpeechDiscernReq request;

    SpeechDiscernUploadListener(PostTextActivity activity, SpeechDiscernReq request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void notify(int result, String response) {
        // Only result 0 counts as success here; any other value produces the network-exception
        // response with code -3.
        if (result == 0) {
            SpeechDiscernResp resp = null;
            if (CharSequenceUtil.isNotEmpty(response)) {
                try {
                    Gson gson = new Gson();
                    resp = gson.fromJson(response, SpeechDiscernResp.class);
                    // Gson can return null for some non-empty bodies; that case is reported as
                    // code -6 rather than being dropped.
                    if (resp != null) {
                        resp.setVoiceDuration(request.getVoiceDuration());
                        resp.setExpand(request.getExpand());
                        resp.setVoiceFilePath(request.getVoiceFilePath());
                        EventBus.getDefault().post(resp);
                    } else {
                        resp = new SpeechDiscernResp();
                        resp.setResult(-6L);
                        resp.setMsg(activity.getString(R.string.content_analysis_wrong));
                        resp.setVoiceDuration(request.getVoiceDuration());
                        resp.setExpand(request.getExpand());
                        resp.setVoiceFilePath(request.getVoiceFilePath());
                        EventBus.getDefault().post(resp);
                    }
                } catch (Exception e) {
                    resp = new SpeechDiscernResp();
                    resp.setResult(-5L);
                    resp.setMsg(activity.getString(R.string.content_analysis_wrong));
                    resp.setVoiceDuration(request.getVoiceDuration());
                    resp.setExpand(request.getExpand());
                    resp.setVoiceFilePath(request.getVoiceFilePath());
                    EventBus.getDefault().post(resp);
                }
            } else {
                resp = new SpeechDiscernResp();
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
