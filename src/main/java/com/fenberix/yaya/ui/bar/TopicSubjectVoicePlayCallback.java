/*
 * Resets the voice button once playback of a subject's voice ends. Both completion and failure
 * stop the running animation and restore the voice_bg_04 image, and failure also shows a
 * play-failed toast.
 */
package com.fenberix.yaya.ui.bar;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.GuildUtils;

class TopicSubjectVoicePlayCallback implements GuildUtils.PlaybackListener {

    /**
     * Held to reach the detail screen's button and toast through the click listener.
     */
    final TopicSubjectVoiceClickListener outerListener;

    final AnimationDrawable drawable;

    TopicSubjectVoicePlayCallback(final TopicSubjectVoiceClickListener listener, final AnimationDrawable animationDrawable) {
        this.outerListener = listener;
        this.drawable = animationDrawable;
    }

    @Override
    public void onPlayCompleted() {
        this.drawable.stop();
        int nmlId = R.drawable.voice_bg_04;
        outerListener.topicDetail.playVoiceButton.setImageResource(nmlId);
    }

    @Override
    public void onPlayFailed() {
        this.drawable.stop();
        int nmlId = R.drawable.voice_bg_04;
        outerListener.topicDetail.playVoiceButton.setImageResource(nmlId);
        outerListener.topicDetail.showToast(outerListener.topicDetail.getString(R.string.play_fail));
    }
}
