/*
 * Thread that sends the set-top request through AsyncHttpClient with the detail screen's context.
 * SetTopSubjectResultListener turns the reply into a handler message.
 */
package com.fenberix.yaya.ui.bar;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.TopTopicSubjectReq;

class SetTopSubjectThread extends Thread {
   final TopicSubjectDetail detail;
   final TopTopicSubjectReq request;

   SetTopSubjectThread(TopicSubjectDetail detail, TopTopicSubjectReq request) {
      super();
      this.detail = detail;
      this.request = request;
   }

   @Override
   public void run() {
      AsyncHttpClient.setSubjectTop(this.detail.getContext(), this.request, new SetTopSubjectResultListener(this));
   }
}
