/*
 * Opens the report dialog when the title bar's right button on the detail screen is pressed.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TopicSubjectRightClickListener implements MyTitlebarView.OnRightClickListener {

    final TopicSubjectDetail topicDetail;

    TopicSubjectRightClickListener(final TopicSubjectDetail detail) {
        this.topicDetail = detail;
    }

    @Override
    public void onRightClick(View v) {
        this.topicDetail.showReportDialog();
    }
}
