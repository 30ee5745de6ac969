/*
 * Closes the about screen when the title bar's left button is pressed, by calling finish on the
 * activity it was given.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class AboutYayaLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener {

    final AboutYayaActivity activity;

    AboutYayaLeftClickListener(AboutYayaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
