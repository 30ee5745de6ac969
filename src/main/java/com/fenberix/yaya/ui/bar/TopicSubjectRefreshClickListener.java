/*
 * Switches the subject detail screen into reply mode. The detail bottom bar is swapped for the
 * chat input, and the keyboard opens on messageEdit. The allView overlay is shown with a listener
 * that switches back.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.live.sdk.lib.utils.InputUtil;

class TopicSubjectRefreshClickListener implements View.OnClickListener {

    final TopicSubjectDetail topicDetail;

    TopicSubjectRefreshClickListener(final TopicSubjectDetail detail) {
        this.topicDetail = detail;
    }

    @Override
    public void onClick(View v) {
        this.topicDetail.detailBottomView.setVisibility(View.GONE);
        this.topicDetail.chatBottomView.setVisibility(View.VISIBLE);
        this.topicDetail.showTextInputMode();
        this.topicDetail.showNormalFooter();
        InputUtil.showSoftInput(this.topicDetail.messageEdit, this.topicDetail.getWindow());
        topicDetail.findViewById(R.id.allView).setVisibility(View.VISIBLE);
        // A new TopicSubjectPullClickListener is attached on each click, replacing the previous
        // one.
        topicDetail.findViewById(R.id.allView).setOnClickListener(new TopicSubjectPullClickListener(this));
    }
}
