/*
 * Reply dialog callback bound to one list position; on click it asks replyAdapter to delete the
 * reply at that position, and does nothing while no adapter exists.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.ui.dialog.ReplyDialog;

class ReplyItemClickListener implements ReplyDialog.OnReplyClickListener {
    final TopicSubjectDetail detail;
    final int position;

    ReplyItemClickListener(TopicSubjectDetail detail, int position) {
        this.detail = detail;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.detail.replyAdapter != null) {
            this.detail.replyAdapter.deleteReplyAt(this.position);
        }

    }
}
