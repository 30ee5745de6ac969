/*
 * Closes the using-item activity when the title bar's left button is clicked, by calling finish on
 * the activity given at construction.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class UsingItemBackListener implements MyTitlebarView.TitlebarLeftClickListener {
    final UsingItemActivity activity;

    UsingItemBackListener(UsingItemActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenberix.yaya.view.widget.MyTitlebarView.TitlebarLeftClickListener
    public void onLeftClick(View v) {
        this.activity.finish();
    }
}
