/*
 * Runnable that sends the single-subject request through AsyncHttpClient with the detail screen's
 * context. The reply comes back through QuerySubjectResultListener, which passes it to the
 * detail's handler.
 */
package com.fenberix.yaya.ui.bar;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;

class QuerySubjectThread implements Runnable {
   final TopicSubjectDetail detail;
   final GetSingleSubjectReq request;

   QuerySubjectThread(TopicSubjectDetail detail, GetSingleSubjectReq request) {
      super();
      this.detail = detail;
      this.request = request;
   }

   @Override
   public void run() {
      AsyncHttpClient.querySubjectById(this.detail.getContext(), this.request, new QuerySubjectResultListener(this));
   }
}
