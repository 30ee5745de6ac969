/*
 * Receives a downloaded voice file for UserInfoActivity, then saves and plays it. On result code
 * 0, the bytes are written with FileUtils.writeFileInDir using url and fileName, and the play
 * animation is started. The activity's audio service then plays targetFile, with a
 * VoiceDownloadCompletionListener to reset the UI afterwards. Any other code stops the animation,
 * restores the idle drawable and shows the empty-voice toast.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

import java.io.File;

class VoiceDownloadListener implements DownloadResultListener {
    VoiceDownloadListener(UserInfoActivity activity, String url, String fileName, File file) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        targetFile = file;
    }
    
    final UserInfoActivity activity;
    final String url;
    final String fileName;
    final File targetFile;

    @Override
    public void notify(int resultCode, String resultMsg, byte[] data) {
        if (resultCode == 0) {
            Log.d(activity.logTag, "download....");
            Log.d(activity.logTag, "返回：" + FileUtils.writeFileInDir(url, fileName, data));
            if (activity.playAnimation != null && activity.playAnimation.isRunning()) {
                activity.playAnimation.stop();
            }
            activity.playAnimation.start();
            // Playback reads targetFile rather than url and fileName, so the constructor's
            // arguments must all point at the same file.
            activity.audioPlayService.playAudio(targetFile.getAbsolutePath(), new VoiceDownloadCompletionListener(this));
        } else {
            if (activity.playAnimation != null && activity.playAnimation.isRunning()) {
                activity.playAnimation.stop();
            }
            activity.voiceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_play1, 0, 0, 0);
            ToastUtil.showToast(UserInfoActivity.instance, activity.getString(R.string.empty_voice));
        }
    }
}
