/*
 * Opens the subject's picture viewer, starting at the first image, index 0.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

class TopicSubjectPicClickListener implements View.OnClickListener {

    final TopicSubjectDetail topicDetail;

    TopicSubjectPicClickListener(final TopicSubjectDetail detail) {
        this.topicDetail = detail;
    }

    @Override
    public void onClick(View v) {
        int index = 0;
        topicDetail.openImages(this.topicDetail.subject.getPics(), index);
    }
}
