package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Shows the emoji panel in place of the footer menu.
 */
class FacePanelClickListener implements View.OnClickListener {
    final TopicSubjectDetail detail;

    FacePanelClickListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onClick(View view) {
        this.detail.hideMenu();
    }
}
