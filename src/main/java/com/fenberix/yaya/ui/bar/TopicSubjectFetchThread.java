/*
 * Thread that sends a GetTopicSubjectReq through AsyncHttpClient with the bar's context. Its reply
 * reaches TopicSubjectFetchResultListener and so arrives as message 2.
 */
package com.fenberix.yaya.ui.bar;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;

class TopicSubjectFetchThread extends Thread {
   final GetTopicSubjectReq request;
   final TopicSubjectBar topicBar;

   TopicSubjectFetchThread(TopicSubjectBar topicBar, GetTopicSubjectReq request) {
      super();
      this.topicBar = topicBar;
      this.request = request;
   }

   @Override
   public void run() {
      AsyncHttpClient.upLoadTopicSubjectReq(this.topicBar.getContext(), this.request, new TopicSubjectFetchResultListener(this));
   }
}
