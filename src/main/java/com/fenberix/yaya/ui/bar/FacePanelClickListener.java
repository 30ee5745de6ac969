package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Shows or hides the emoji panel.
 */
class FacePanelClickListener implements View.OnClickListener {
    final TopicSubjectDetail detail;

    FacePanelClickListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onClick(View view) {
        this.detail.toggleFacePanel();
    }
}
