package com.fenberix.yaya.ui.bar;

import android.os.Handler;

/**
 * Playback handler of the voice screen (playHandler); the screen posts it no messages of its own.
 */
class WaveTimerTask extends Handler {
    final GuildVoiceBarActivity activity;

    WaveTimerTask(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }
}
