/*
 * Receives the download result for a voice message started by VoicePlayClickListener2. On result
 * code 0, it writes the bytes into the given directory and file name, restarts the animation and
 * plays the file through the adapter's player, with VoicePlayEndListener resetting the button
 * afterwards. Any other code stops a running animation, restores the default voice icon and shows
 * an empty-voice toast.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

import java.io.File;

/**
 * 语音消息下载回调实现
 *
 */
class VoiceDownloadHandler implements DownloadResultListener {

    final VoicePlayClickListener2 owner;

    VoiceDownloadHandler(VoicePlayClickListener2 owner, String dirStr,
                         String fileName, AnimationDrawable anim, File file) {
        this.owner = owner;
        this.dirName = dirStr;
        this.fileName = fileName;
        this.animation = anim;
        this.audioFile = file;
    }

    String dirName;
    String fileName;
    AnimationDrawable animation;
    /**
     * The file that is played. Its path must match dirName plus fileName, since the bytes are
     * written by directory and name but played by this file's absolute path.
     */
    File audioFile;

    @Override
    public void notify(int resultCode, String errMsg, byte[] content) {
        if (resultCode == 0) {
            //存入本地
            FileUtils.writeFileInDir(dirName, fileName, content);

            // Stopping a running animation first makes the following start begin again from its
            // first frame, because start does nothing on an animation that is already running.
            if (animation != null && animation.isRunning())
                animation.stop();
            //OK! 开始播放
            animation.start();
            owner.adapter.player.playAudio(audioFile.getAbsolutePath(), new VoicePlayEndListener(this));
        } else {
            //没有下载成功
            if (animation != null && animation.isRunning())
                animation.stop();
            owner.holder.voiceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_bg_04, 0, 0, 0);
            ToastUtil.showToast(owner.adapter.context, owner.adapter.context.getString(R.string.empty_voice));
        }
    }
}
