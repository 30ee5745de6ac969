/*
 * Receives the result of a voice clip download. On result code 0 it writes the bytes to path and
 * plays that file, with a VoiceAutoPlayListener handling completion and auto-advance. Any other
 * code stops the shared playing animation and shows its first frame.
 */
package com.fenberix.yaya.ui.adapter;

import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;

class VoiceDownloadListener implements DownloadResultListener {
    final ChatMessageAdapter.VoicePlayClickListener owner;
    final String path;

    VoiceDownloadListener(ChatMessageAdapter.VoicePlayClickListener voicePlayTask, String path) {
        this.owner = voicePlayTask;
        this.path = path;
    }

    @Override
    public void notify(int resultCode, String msg, byte[] data) {
        if (resultCode == 0) {
            FileUtils.writeBytesToFile(path, data);
            // Playback reads the file at path, so the bytes are written first in this same call.
            owner.adapter.audioPlayer.playAudio(path, new VoiceAutoPlayListener(this));
        } else {
            owner.adapter.playingAnimation.stop();
            owner.adapter.playingAnimation.selectDrawable(0);
        }
    }
}
