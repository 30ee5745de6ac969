package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Collapses the reply footer.
 */
class TextInputClickListener implements View.OnClickListener {
    final TopicSubjectDetail detail;

    TextInputClickListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    /**
     * Delegates straight to showNormalFooter on the detail screen; any change to the footer layout
     * belongs there.
     */
    public void onClick(View view) {
        this.detail.showNormalFooter();
    }
}
