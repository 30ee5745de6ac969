/*
 * Forwards a click to the second right-button listener given at construction. A null listener
 * makes the click do nothing.
 */
package com.fenberix.yaya.view.widget;

import android.view.View;

class TitlebarRight2ClickListener implements View.OnClickListener {
    final MyTitlebarView titlebar;
    final MyTitlebarView.OnRight2ClickListener listener;

    TitlebarRight2ClickListener(MyTitlebarView titlebar, MyTitlebarView.OnRight2ClickListener listener) {
        this.titlebar = titlebar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onRight2Click(view);
        }

    }
}
