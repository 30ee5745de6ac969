/*
 * Result callback for reloading one subject by id. It sends the result code in arg1 and the raw
 * response text in obj to the detail screen's handler as message 5.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class QuerySubjectResultListener implements UploadResultListener {
   final QuerySubjectThread thread;

   QuerySubjectResultListener(QuerySubjectThread thread) {
      super();
      this.thread = thread;
   }

   @Override
   public void notify(int result, String resultStr) {
      Log.d("TopicSubjectDetil", "result:" + resultStr);
      // Once the handler is null, the reply is logged and dropped.
      if(this.thread.detail.topicMessageHandler != null) {
         Message message = Message.obtain();
         message.what = 5;
         message.arg1 = result;
         message.obj = resultStr;
         this.thread.detail.topicMessageHandler.sendMessage(message);
      }

   }
}
