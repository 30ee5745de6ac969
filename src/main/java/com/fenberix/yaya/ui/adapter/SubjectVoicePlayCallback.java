/*
 * Ends the playing state that SubjectAdapter2.VoicePlayClickListener started. On completion or
 * failure it stops the adapter's currentAnimation, puts the clicked row's button back to its idle
 * image and sets playingVoiceUrl to null, so getView no longer restarts the animation for that
 * clip. A failure also shows a play-failed toast.
 */
package com.fenberix.yaya.ui.adapter;

import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.GuildUtils;

class SubjectVoicePlayCallback
    implements GuildUtils.PlaybackListener
{

    final SubjectAdapter2.VoicePlayClickListener holder;

    SubjectVoicePlayCallback(SubjectAdapter2.VoicePlayClickListener voiceplayclicklistener)
    {
        super();
        holder = voiceplayclicklistener;
    }

    @Override
    public void onPlayCompleted()
    {
        holder.adapter.currentAnimation.stop();
        holder.holder.playButton.setImageResource(R.drawable.voice_bg_04);
        holder.adapter.playingVoiceUrl = null;
    }

    @Override
    public void onPlayFailed()
    {
        holder.adapter.currentAnimation.stop();
        holder.holder.playButton.setImageResource(R.drawable.voice_bg_04);
        Toast.makeText(holder.adapter.context, holder.adapter.context.getString(R.string.play_fail), Toast.LENGTH_SHORT).show();
        holder.adapter.playingVoiceUrl = null;
    }
}
