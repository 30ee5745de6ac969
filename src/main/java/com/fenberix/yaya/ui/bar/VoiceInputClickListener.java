package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Switches the reply bar over to voice input.
 */
class VoiceInputClickListener implements View.OnClickListener {
    final TopicSubjectDetail detail;

    VoiceInputClickListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onClick(View view) {
        this.detail.switchToVoiceInput();
    }
}
