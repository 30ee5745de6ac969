package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * The title bar's back button leaves like the back key: with a recorded clip it asks first.
 */
class WaveHandler implements MyTitlebarView.OnLeftClickListener {
    final GuildVoiceBarActivity activity;

    WaveHandler(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.onBackPressed();
    }
}
