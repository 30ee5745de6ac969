/*
 * Runs when voice playback ends. It stops the play animation if it is still running and puts the
 * static voice_bg_04 icon back on the row's voice label.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class VoiceCompletionCallback implements VoicePlayCompletionListener {
    final VoicePlayClickListener2 clickListener;
    final AnimationDrawable drawable;

    VoiceCompletionCallback(VoicePlayClickListener2 clickListener, AnimationDrawable drawable)
    {
        this.clickListener = clickListener;
        this.drawable = drawable;
    }

    @Override
    public void playCompletion()
    {
        if (drawable != null && drawable.isRunning())
            drawable.stop();
        // The label is reached through the click listener's holder, which is the row the tap came
        // from.
        clickListener.holder.voiceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_bg_04, 0, 0, 0);
    }
}
