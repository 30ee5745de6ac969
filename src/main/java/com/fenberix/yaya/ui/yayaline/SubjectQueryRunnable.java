/*
 * Runnable that sends the prepared single-subject request when run. The response reaches
 * SubjectQueryResultListener, which posts it to the activity's handler as what 7.
 */
package com.fenberix.yaya.ui.yayaline;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;

class SubjectQueryRunnable implements Runnable {

    final YayaLineSubjectInfoActivity activity;
    final GetSingleSubjectReq request;

    SubjectQueryRunnable(YayaLineSubjectInfoActivity activity, GetSingleSubjectReq request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        AsyncHttpClient.querySubjectById(activity.getContext(),
                request, new SubjectQueryResultListener(this));
    }
}
