package com.fenberix.yaya.ui.bar;

import android.util.Log;

/**
 * Fake progress: each tick adds 10 and schedules the next one 400 ms later until the bar reaches
 * 80.
 */
class ProgressBarTicker implements Runnable {
   final TopicSubjectDetail detail;

   ProgressBarTicker(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void run() {
      // The bar stops at 80, for example 0, 10, ... 80; reaching 100 is left to
      // ProgressCompleteRunnable.
      if(this.detail.progressBar.getProgress() < 80) {
         Log.d("TopicSubjectDetil", "pb: progress" + this.detail.progressBar.getProgress());
         this.detail.progressBar.setMax(100);
         this.detail.progressBar.setProgress(10 + this.detail.progressBar.getProgress());
         if(this.detail.handler != null) {
            // The next tick is posted only while the handler exists, so clearing the handler stops
            // the loop.
            this.detail.handler.postDelayed(this.detail.progressTicker, 400L);
         }
      }

   }
}
