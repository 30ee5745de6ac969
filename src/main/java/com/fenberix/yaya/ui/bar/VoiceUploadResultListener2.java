/*
 * Finishes a voice reply once its upload returns. It first clears voiceRecording and closes the
 * progress dialog, which unlocks the record button. On result 0 with a body that parses to the
 * success code, it stores the voice URL and duration on the detail screen and calls sendReply; an
 * empty body, a parse failure, another code or a non-zero result each delete the local file named
 * by the ticket and show a failure toast.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;

import com.google.gson.Gson;
import com.fenberix.live.sdk.lib.utils.PromptManager;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadVoiceResp;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;

class VoiceUploadResultListener2 implements UploadResultListener {
    final RecordCompleteListener parent;
    final String ticket;
    final long durationMillis;

    VoiceUploadResultListener2(RecordCompleteListener parent, String ticket, long durationMillis) {
        this.parent = parent;
        this.ticket = ticket;
        this.durationMillis = durationMillis;
    }

    public void notify(int result, String resultStr) {
        // Cleared before anything else so each outcome, success or failure, lets
        // VoiceRecordTouchListener2 accept presses again.
        this.parent.detail.voiceRecording = false;
        if (this.parent.detail.progressDialog != null && this.parent.detail.progressDialog.isShowing()) {
            this.parent.detail.progressDialog.dismiss();

        }
        if (result == 0) { // 上传成功
            Log.d("TopicSubjectDetil", "resultStr:" + resultStr);
            if (CharSequenceUtil.isEmpty(resultStr)) {
                FileUtils.deleteFile(this.ticket);
                PromptManager.showToastCenter(this.parent.detail, this.parent.detail.getString(R.string.voice_upload_fail));
            } else {
                UploadVoiceResp resp = null;

                try {
                    // Any exception leaves resp null, which falls into the failure branch below.
                    resp = new Gson().fromJson(resultStr, UploadVoiceResp.class);
                } catch (Exception e) {
                }

                if (resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) { // 上传成功
                    String voiceUrl = resp.getVoiceUrl();
                    Log.d("TopicSubjectDetil", "filePath:" + voiceUrl);
                    this.parent.detail.voicePath = voiceUrl;
                    // The duration is stored as millisecond text, so 3450 becomes "3450".
                    this.parent.detail.voiceDuration = String.valueOf(this.durationMillis);
                    // sendReply runs with voicePath set; TopicMessageHandler clears voicePath
                    // after a successful publish.
                    this.parent.detail.sendReply();// 回复帖子
                } else {
                    FileUtils.deleteFile(this.ticket);
                    PromptManager.showToastCenter(this.parent.detail, this.parent.detail.getString(R.string.upload_voice_fail));
                }
            }
        } else {
            FileUtils.deleteFile(this.ticket);
            PromptManager.showToastCenter(this.parent.detail, this.parent.detail.getString(R.string.upload_voice_fail));
        }

    }
}
