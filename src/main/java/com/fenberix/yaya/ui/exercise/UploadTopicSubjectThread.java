/*
 * Sends a topic-subject request off the UI thread for the crowdfunding page.
 * UploadTopicSubjectListener reads this thread's page field to route the reply to the page's
 * handler.
 */
package com.fenberix.yaya.ui.exercise;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;

class UploadTopicSubjectThread extends Thread {

    final GetTopicSubjectReq req;
    final YayaCrowdfundingActivityPage page;

    UploadTopicSubjectThread(YayaCrowdfundingActivityPage page, GetTopicSubjectReq req) {
        this.page = page;
        this.req = req;
    }

    @Override
    public void run() {
        AsyncHttpClient.upLoadTopicSubjectReq(page.getContext(), req, new UploadTopicSubjectListener(this));
    }
}
