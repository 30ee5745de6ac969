/*
 * Handles a praise tap once: while the unpraised count is visible, it swaps to the praised count,
 * logs a stat event, sends the praise and sets result 24.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.util.StatEvents;

class PraiseClickListener implements View.OnClickListener {

    final YayaLineSubjectInfoView view;

    PraiseClickListener(YayaLineSubjectInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.zanCountView.getVisibility() == View.VISIBLE) {
            // Shows the stored count plus one locally, so 7 becomes 8; the subject's own count is
            // left unchanged.
            view.praisedCountView.setText(""
                    + (view.subject.getPraiseCount() + 1));
            view.praisedCountView.setVisibility(View.VISIBLE);
            view.zanCountView.setVisibility(View.GONE);

            StatEvents.logEvent(view.context,
                    StatEvents.eventCode44);

            view.sendPraise("1", view.subject.getId());

            view.activity.setResult(24);
        }
    }
}
