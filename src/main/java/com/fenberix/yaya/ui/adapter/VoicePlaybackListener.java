/*
 * Receives the end-of-play and stop events for the voice at one position and resets the playing
 * state shared on the adapter.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;

import com.fenberix.yaya.media.voice.VoicePlayListener;
import com.fenberix.yaya.ui.group.GroupDragActivity;

/**
 * 语音播放监听
 */
class VoicePlaybackListener implements VoicePlayListener {
    /** 当前播放位置 */
    final int position;

    final GroupChatAdapter adapter;

    VoicePlaybackListener(GroupChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void playCompletion() {
        adapter.currentVoiceText = "";
        if (adapter.playingAnimation != null) {
            adapter.playingAnimation.stop();
            // Rewinding to frame 0 leaves the icon on its first, still image.
            adapter.playingAnimation.selectDrawable(0); // 选中第一张图片
        }
        // Chains only when the tap turned auto-play on and no recording is in progress.
        if (adapter.autoPlayEnabled && !GroupDragActivity.isRecording) {
            int nextPosition = adapter.findNextUnreadVoice(position);
            Log.d("GroupChatAdapter", "nextPosition" + nextPosition);
            // A result of 0 is taken to mean there is no next voice, so nothing further plays.
            if (nextPosition != 0) {
                adapter.playVoiceAt(nextPosition);
            }
        }

    }

    @Override
    public void playStop() {
        adapter.currentVoiceText = "";
        if (adapter.playingAnimation != null) {
            adapter.playingAnimation.stop();
            adapter.playingAnimation.selectDrawable(0); // 选中第一张图片
        }
    }
}
