/*
 * Result callback for a praise request. It logs the outcome and forwards the result code to the
 * detail screen's handler as message 3.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class PraiseResultListener implements UploadResultListener {
   final TopicSubjectDetail detail;

   PraiseResultListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void notify(int result, String resultStr) {
      Log.d("TopicSubjectDetil", "onPublishSubjectPraiseReqAsync result:" + result + ",resultStr:" + resultStr);
      if(this.detail.topicMessageHandler != null) {
         Message message = Message.obtain();
         message.what = 3;
         // The code travels boxed as an Integer in obj, not in arg1, so the receiver must cast
         // obj.
         message.obj = result;
         this.detail.topicMessageHandler.sendMessage(message);
      }

   }
}
