/*
 * Click handler for the reply button that shows or hides the reply input through the activity's
 * toggleReplyInput.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

class ReplyButtonClickListener implements View.OnClickListener {
    final YayaLineSubjectInfoActivity activity;

    ReplyButtonClickListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleReplyInput();
    }
}
