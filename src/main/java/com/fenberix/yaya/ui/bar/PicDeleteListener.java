package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * The title bar's confirm button submits the recorded clip.
 */
class PicDeleteListener implements MyTitlebarView.OnRightClickListener {
    final GuildVoiceBarActivity activity;

    PicDeleteListener(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        activity.submitVoice();
    }
}
