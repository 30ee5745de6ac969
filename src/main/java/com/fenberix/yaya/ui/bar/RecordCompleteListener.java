/*
 * Receives the finished recording for the detail screen. Empty data gets a throttled too-short or
 * no-permission warning; an empty ticket or a logged-out user stops the send; otherwise it sets
 * voiceRecording, shows the progress dialog and uploads the file as AMR, and
 * VoiceUploadResultListener2 completes the reply. onMaxDuration flags the stop and sends message 0
 * to resultHandler.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;

import com.fenberix.live.sdk.lib.utils.PromptManager;
import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;

class RecordCompleteListener implements RecordOnCompleteListener {
    final TopicSubjectDetail detail;

    RecordCompleteListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onComplete(byte[] data, long durationMillis, String ticket) {
        Log.d("TopicSubjectDetil", "发送语音聊天 ：时间(毫秒)：" + durationMillis);
        Log.d("TopicSubjectDetil", "发送语音聊天 ：ticket：" + ticket);
        if (data != null && data.length != 0) {
            if (CharSequenceUtil.isEmpty(ticket)) {
                // The ticket is what both deleteFile and uploadVoice receive, so an empty one
                // leaves nothing to send.
                PromptManager.showToastCenter(this.detail, this.detail.getString(R.string.upload_voice_fail));
            } else if (this.detail.userSession.getCurrentUser() == null) {
                PromptManager.showToast(this.detail, this.detail.getString(R.string.already_logout));
                // Removes the recording named by the ticket, since no upload will follow.
                FileUtils.deleteFile(ticket);
            } else {
                Log.d("TopicSubjectDetil", "发送语音聊天 ：data size：" + data.length);
                // Set before the upload so VoiceRecordTouchListener2 refuses new recordings until
                // VoiceUploadResultListener2 clears it.
                this.detail.voiceRecording = true;
                if (this.detail.progressDialog != null && !this.detail.progressDialog.isShowing()) {
                    this.detail.progressDialog.setMessage(this.detail.getString(R.string.uploading_voice_tip));
                    this.detail.progressDialog.setCancelable(false);
                    this.detail.progressDialog.show();
                }

                AsyncHttpClient.uploadVoice("amr", ticket, this.detail.userSession.getFenberixId(), new VoiceUploadResultListener2(this, ticket, durationMillis));
            }
        } else {
            Log.d("TopicSubjectDetil", "语音聊天数据为空");
            // Throttles the warning: with lastRecordTime at 10000, an empty result at 10500 is
            // silent, while one at 11200 shows the toast and moves lastRecordTime to 11200.
            if (System.currentTimeMillis() - this.detail.lastRecordTime > 1000L) {
                Log.d("TopicSubjectDetil", "录音时间太短");
                PromptManager.showToastCenter(this.detail, this.detail.getString(R.string.have_not_record_permission_or_record_time_too_short));
                this.detail.lastRecordTime = System.currentTimeMillis();
            }
        }

    }

    public void onMaxDuration() {
        // VoiceRecordTouchListener2 reads this flag on release to skip its own stopRecord call.
        this.detail.recordStopped = true;
        this.detail.resultHandler.sendEmptyMessage(0);
    }
}
