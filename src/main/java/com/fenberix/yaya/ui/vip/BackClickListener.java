/*
 * Title-bar back handler that finishes MallActivity; initTitlebar attaches it to the bar's left
 * icon.
 */
package com.fenberix.yaya.ui.vip;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class BackClickListener implements MyTitlebarView.OnLeftClickListener {
    final MallActivity activity;

    BackClickListener(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        activity.finish();
    }
}
