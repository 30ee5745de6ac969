/*
 * Playback callbacks for the subject's voice clip. Completion and failure both stop the animation,
 * reset the play button image and clear playingVoiceUrl, so no clip is recorded as playing;
 * failure also shows a toast.
 */
package com.fenberix.yaya.ui.yayaline;

import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.GuildUtils;

class VoicePlayCallback implements GuildUtils.PlaybackListener {

    final YayaLineSubjectInfoView.VoiceClickListener holder;

    VoicePlayCallback(YayaLineSubjectInfoView.VoiceClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onPlayCompleted() {
        holder.owner.voiceAnimation.stop();
        holder.owner.playVoiceButton.setImageResource(R.drawable.voice_bg_04);
        holder.owner.playingVoiceUrl = null;
    }

    @Override
    public void onPlayFailed() {
        holder.owner.voiceAnimation.stop();
        holder.owner.playVoiceButton.setImageResource(R.drawable.voice_bg_04);

        Toast.makeText(holder.owner.getContext(),
                holder.owner.context.getString(R.string.play_fail), Toast.LENGTH_SHORT).show();

        holder.owner.playingVoiceUrl = null;
    }
}
