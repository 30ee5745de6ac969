/*
 * Result callback for the subject list request. It posts message 0 on failure, or message 1 with
 * the JSON text; TopicSubjectMessageHandler handles both.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class TopicSubjectFetchCallback implements UploadResultListener {
   final TopicSubjectBar topicBar;

   TopicSubjectFetchCallback(TopicSubjectBar topicBar) {
      super();
      this.topicBar = topicBar;
   }

   @Override
   public void notify(int result, String resultStr) {
      Log.d("GuildDynamicActivity", "GetTopicSubjectReq result:" + result + ",resultStr:" + resultStr);
      if(this.topicBar.handler != null) {
         // A result of 1 or a null body counts as failure. Any other code that comes with a body
         // is treated as success, including an empty string.
         if(result == 1 || resultStr == null) {
            Message failMessage = Message.obtain();
            failMessage.what = 0;
            this.topicBar.handler.sendMessage(failMessage);
         } else {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = resultStr;
            this.topicBar.handler.sendMessage(message);
         }
      }

   }
}
