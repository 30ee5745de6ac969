/*
 * Completion callback for a clip played from the local cache. It stops the button animation and
 * restores the default play icon on the holder the click listener captured, which is the same
 * reset GirlVoiceEndHandler does after a download.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class GirlVoicePlayEndListener implements VoicePlayCompletionListener {

    final GirlVoiceClickListener clickListener;

    final AnimationDrawable drawable;

    GirlVoicePlayEndListener(GirlVoiceClickListener clickListener, AnimationDrawable anim) {
        this.clickListener = clickListener;
        this.drawable = anim;
    }

    @Override
    public void playCompletion() {
        //停止动画
        drawable.stop();
        //换成默认的语音按钮样式
        clickListener.holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl_voice_play03, 0, 0, 0);
    }
}
