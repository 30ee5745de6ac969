/*
 * Stops any voice playback before finishing the detail screen, so audio does not continue after
 * the title bar's back button is pressed.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TopicSubjectLeftClickListener implements MyTitlebarView.OnLeftClickListener {

    final TopicSubjectDetail topicDetail;

    TopicSubjectLeftClickListener(final TopicSubjectDetail detail) {
        this.topicDetail = detail;
    }

    @Override
    public void onLeftClick(View v) {
        this.topicDetail.audioPlayService.stopAudio();
        topicDetail.finish();
    }
}
