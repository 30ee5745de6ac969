/*
 * Closes the feedback list activity when the title bar's left button is pressed.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class FeedbackTitleBarListener implements MyTitlebarView.OnLeftClickListener {

    final YayaFeedbackListActivity activity;

    FeedbackTitleBarListener(final YayaFeedbackListActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
