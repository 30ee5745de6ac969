/*
 * Result callback for a voice clip download that a voice button click started.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

class VoiceDownloadListener2 implements DownloadResultListener {

    final VoiceClickListener2 owner;

    final String localPath;

    final AnimationDrawable animation;

    VoiceDownloadListener2(VoiceClickListener2 owner, String localPath, AnimationDrawable animation) {
        this.owner = owner;
        this.localPath = localPath;
        this.animation = animation;
    }

    @Override
    public void notify(int status, String message, byte[] bytes) {
        // Status 0 means success: the bytes are written to the cache path and played from there,
        // so later clicks skip the download.
        if (status == 0) {
            FileUtils.writeBytesToFile(localPath, bytes);
            owner.owner.audioPlayer.playAudio(localPath, new VoiceDownloadPlayCompletionListener(this));
        } else {
            // Any other status stops the animation, restores the static icon and shows the
            // empty_voice toast.
            animation.stop();
            owner.voiceIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl_voice_play3, 0, 0,
                    0);
            ToastUtil.showToast(owner.owner.context, owner.owner.context.getString(R.string.empty_voice));
        }

    }

}
