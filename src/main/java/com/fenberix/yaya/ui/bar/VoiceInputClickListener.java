package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Opens the reply footer with the face panel.
 */
class VoiceInputClickListener implements View.OnClickListener {
    final TopicSubjectDetail detail;

    VoiceInputClickListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onClick(View view) {
        this.detail.showChatFooter();
    }
}
