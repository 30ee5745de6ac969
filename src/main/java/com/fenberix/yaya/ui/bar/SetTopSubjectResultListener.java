/*
 * Result callback for the set-top request on a subject. A result of 0 sends message 4 with the
 * response text to the detail screen's handler; any other result sends message -1 with no payload.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class SetTopSubjectResultListener implements UploadResultListener {
   final SetTopSubjectThread thread;

   SetTopSubjectResultListener(SetTopSubjectThread thread) {
      super();
      this.thread = thread;
   }

   @Override
   public void notify(int result, String resultStr) {
      // Nothing is logged or sent once the handler is null.
      if(this.thread.detail.topicMessageHandler != null) {
         Log.v("TopicSubjectDetil", "result :" + result + ":: str" + resultStr);
         if(this.thread.detail.topicMessageHandler != null) {
            // Only 0 counts as success here, so every non-zero code, whatever its meaning, becomes
            // the same -1 failure message.
            if(result == 0) {
               Message message = Message.obtain();
               message.what = 4;
               message.obj = resultStr;
               this.thread.detail.topicMessageHandler.sendMessage(message);
            } else {
               Message failMessage = Message.obtain();
               failMessage.what = -1;
               this.thread.detail.topicMessageHandler.sendMessage(failMessage);
            }
         }

      }
   }
}
