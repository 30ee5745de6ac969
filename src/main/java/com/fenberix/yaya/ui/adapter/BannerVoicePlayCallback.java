/*
 * Playback callback bound to a ReplyListAdapter.VoicePlayClickListener. On completion or failure
 * it stops that adapter's playing animation, resets the clicked row's play button to the idle
 * image and sets playingVoice to null, so no row counts as playing. A failure also shows a
 * play-failed toast.
 */
package com.fenberix.yaya.ui.adapter;

import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.GuildUtils;

class BannerVoicePlayCallback
    implements GuildUtils.PlaybackListener
{

    final ReplyListAdapter.VoicePlayClickListener holder;

    BannerVoicePlayCallback(ReplyListAdapter.VoicePlayClickListener voiceplayclicklistener)
    {
        super();
        holder = voiceplayclicklistener;
    }

    @Override
    public void onPlayCompleted()
    {
        holder.adapter.playingAnimation.stop();
        holder.holder.playButton.setImageResource(R.drawable.voice_bg_04);
        holder.adapter.playingVoice = null;
    }

    @Override
    public void onPlayFailed()
    {
        holder.adapter.playingAnimation.stop();
        holder.holder.playButton.setImageResource(R.drawable.voice_bg_04);
        Toast.makeText(holder.adapter.context, holder.adapter.context.getString(R.string.play_fail), Toast.LENGTH_SHORT).show();
        holder.adapter.playingVoice = null;
    }
}
