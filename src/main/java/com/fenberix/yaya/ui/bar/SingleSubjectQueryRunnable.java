/*
 * Issues the single-subject HTTP query for a prepared GetSingleSubjectReq. It hands itself to the
 * callback so the reply can reach the feedback activity's handler.
 */
package com.fenberix.yaya.ui.bar;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;

class SingleSubjectQueryRunnable implements Runnable {

    final YayaFeedbackListActivity activity;

    final GetSingleSubjectReq request;

    SingleSubjectQueryRunnable(final YayaFeedbackListActivity feedbackActivity, final GetSingleSubjectReq req) {
        this.activity = feedbackActivity;
        this.request = req;
    }

    @Override
    public void run() {
        AsyncHttpClient.querySubjectById(activity.getContext(), this.request, new SingleSubjectQueryCallback(this));
    }
}
