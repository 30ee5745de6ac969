/*
 * Moves the detail screen's loading bar up by 10 and, while under 80, reschedules the detail's
 * progressTicker every 400 ms.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;

class ProgressBarTicker implements Runnable {
   final TopicSubjectDetail detail;

   ProgressBarTicker(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void run() {
      // From 0 the bar goes 10, 20 and on up to 80, then stops; ProgressCompleteRunnable takes it
      // to 100.
      if(this.detail.loadingBar.getProgress() < 80) {
         Log.d("TopicSubjectDetil", "pb: progress" + this.detail.loadingBar.getProgress());
         this.detail.loadingBar.setMax(100);
         this.detail.loadingBar.setProgress(10 + this.detail.loadingBar.getProgress());
         if(this.detail.topicMessageHandler != null) {
            this.detail.topicMessageHandler.postDelayed(this.detail.progressTicker, 400L);
         }
      }

   }
}
