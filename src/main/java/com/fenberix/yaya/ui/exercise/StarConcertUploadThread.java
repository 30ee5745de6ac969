/*
 * Runs a topic-subject request on a background thread for the star concert activity. The reply
 * goes through StarConcertUploadResultListener, which reaches the activity's handler through this
 * thread's activity field.
 */
package com.fenberix.yaya.ui.exercise;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;

class StarConcertUploadThread extends Thread {

    final GetTopicSubjectReq req;
    final StarConcertBeforeActivity activity;
    
    StarConcertUploadThread(StarConcertBeforeActivity activity, GetTopicSubjectReq req) {
        this.activity = activity;
        this.req = req;
    }
    
    @Override
    public void run() {
        AsyncHttpClient.upLoadTopicSubjectReq(activity.getContext(), req, new StarConcertUploadResultListener(this));
    }
}
