package com.fenberix.yaya.ui.bar;

import java.util.TimerTask;

/**
 * Timer tick of the recording countdown; the display is updated by timerHandler on the UI thread.
 */
class RecordTouchListener extends TimerTask {
    final GuildVoiceBarActivity activity;

    RecordTouchListener(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timerHandler.sendEmptyMessage(0);
    }
}
