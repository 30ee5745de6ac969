package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Tapping the text box closes the emoji panel so the keyboard can take its place.
 */
class GuildTextBarContentClickListener implements View.OnClickListener {
    final GuildTextBarActivity activity;

    GuildTextBarContentClickListener(GuildTextBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.faceLayout.setVisibility(View.GONE);
    }
}
