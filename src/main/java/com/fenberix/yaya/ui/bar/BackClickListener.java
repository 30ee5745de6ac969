/*
 * Click handler that closes the detail screen it was built with by calling its finish method.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TopicSubjectDetail detail;

    BackClickListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onClick(View view) {
        this.detail.finish();
    }
}
