/*
 * Handles taps on the allView overlay set up by TopicSubjectRefreshClickListener, switching the
 * detail screen back to its detail bottom bar.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;
import android.view.View;

class TopicSubjectPullClickListener implements android.view.View.OnClickListener {

    final TopicSubjectRefreshClickListener outer;

    TopicSubjectPullClickListener(final TopicSubjectRefreshClickListener listener) {
        this.outer = listener;
    }

    @Override
    public void onClick(View v) {
        Log.v("TopicSubjectDetil", "pull click");
        outer.topicDetail.showDetailBottom();
    }
}
