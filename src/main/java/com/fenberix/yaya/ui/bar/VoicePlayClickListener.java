/*
 * Toggles playback of the recorded voice: a tap while playing stops it, and a tap while idle shows
 * the length, starts the play animation and plays the file.
 */
package com.fenberix.yaya.ui.bar;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.TimeUtil2;

/**
 * <pre>
 * 类描述：语音播放事件
 * </pre>
 */
class VoicePlayClickListener implements View.OnClickListener {

    final GuildVoiceBarActivity activity;
    
    VoicePlayClickListener(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (CharSequenceUtil.isNotEmpty(activity.voicePath)) {
            if (activity.playService.isPlaying()) {
                activity.playService.stopAudio();
            } else {
                // voiceDuration is in milliseconds and is cut down to whole seconds, so 12500 ms
                // is formatted as 12 seconds.
                activity.playView.setText(TimeUtil2.formatAudioSeconds((int) (activity.voiceDuration / 1000)));
                // The animation is a fresh drawable shown left of the text;
                // VoicePlaybackCompletion stops it and restores the static icon when playback
                // ends.
                AnimationDrawable animation = (AnimationDrawable) (activity.getResources().getDrawable(R.drawable.group_luanch_record_play_animation));
                activity.playView.setCompoundDrawablesWithIntrinsicBounds(animation, null, null, null);
                animation.start();
                activity.playService.playAudio(activity.voicePath, new VoicePlaybackCompletion(this, animation));
            }
        }
    }
}
