/*
 * Click handler that closes the subject activity reached through the given SubjectReplyHandler;
 * the post-not-found dialog uses it.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SubjectReplyHandler parent;

    BackClickListener(SubjectReplyHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.finish();
    }
}
