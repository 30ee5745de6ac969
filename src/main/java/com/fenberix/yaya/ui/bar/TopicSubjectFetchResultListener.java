/*
 * Result callback for the thread-based fetch. A non-empty reply becomes message 2, which replaces
 * the selected subject.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;

import com.fenberix.yaya.network.http.UploadResultListener;

class TopicSubjectFetchResultListener implements UploadResultListener {
   final TopicSubjectFetchThread fetchThread;

   TopicSubjectFetchResultListener(TopicSubjectFetchThread fetchThread) {
      super();
      this.fetchThread = fetchThread;
   }

   @Override
   public void notify(int result, String resultStr) {
      // The result code is ignored here, and a null or empty reply sends nothing.
      if(resultStr != null && !resultStr.equals("") && this.fetchThread.topicBar.handler != null) {
         Message message = Message.obtain();
         message.what = 2;
         message.obj = resultStr;
         this.fetchThread.topicBar.handler.sendMessage(message);
      }

   }
}
