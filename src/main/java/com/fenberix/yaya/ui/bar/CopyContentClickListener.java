/*
 * Click handler that sends the reply typed on the detail screen, then hides the soft keyboard from
 * its message field.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;

class CopyContentClickListener implements View.OnClickListener {
    final TopicSubjectDetail detail;

    CopyContentClickListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onClick(View view) {
        this.detail.sendReply();
        InputUtil.hideSoftInput(this.detail.messageEdit);
    }
}
