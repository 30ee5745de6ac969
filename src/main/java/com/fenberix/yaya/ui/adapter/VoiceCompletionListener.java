/*
 * Runs when playback of a voice file that was already cached ends: it stops the frame animation
 * started for that playback and puts the static icon back on the row held by the click listener.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class VoiceCompletionListener  implements VoicePlayCompletionListener{
    
    final VoicePlayClickListener click;
    final AnimationDrawable drawable ;
    
    VoiceCompletionListener(VoicePlayClickListener click,AnimationDrawable drawable){
    	this.click = click;
    	this.drawable = drawable ;
    }
    @Override
    public void playCompletion() {
    	// The animation is stopped only when it exists and is still running.
    	if(drawable != null && drawable.isRunning()){
    		drawable.stop();
    	}
    	click.holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_bg_04, 0, 0, 0);
    }
}
