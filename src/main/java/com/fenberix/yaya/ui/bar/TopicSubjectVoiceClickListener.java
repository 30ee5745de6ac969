/*
 * Toggles voice playback for the subject. A tap while audio plays stops it. Otherwise the button
 * shows the playing animation and GuildUtils.playVoice starts the subject's voice.
 */
package com.fenberix.yaya.ui.bar;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.GuildUtils;

class TopicSubjectVoiceClickListener implements View.OnClickListener {

    final TopicSubjectDetail topicDetail;

    TopicSubjectVoiceClickListener(final TopicSubjectDetail detail) {
        this.topicDetail = detail;
    }

    @Override
    public void onClick(View v) {
        if (this.topicDetail.audioPlayService.isPlaying()) {
            this.topicDetail.audioPlayService.stopAudio();
        } else {
            int animId = R.drawable.voice_bg_play;
            this.topicDetail.playVoiceButton.setImageResource(animId);
            // The drawable is passed to the playback callback, so that callback can stop this same
            // animation and restore the idle image when playback ends or fails.
            AnimationDrawable animationDrawable = (AnimationDrawable) topicDetail.playVoiceButton.getDrawable();
            animationDrawable.start();
            GuildUtils.playVoice(topicDetail.audioPlayService, topicDetail.subject.getVoice(), topicDetail.getContext(), new TopicSubjectVoicePlayCallback(this, animationDrawable));
        }
    }
}
