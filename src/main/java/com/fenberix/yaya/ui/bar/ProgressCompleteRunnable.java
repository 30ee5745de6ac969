/*
 * Jumps the loading bar to 100 of 100, then posts HideProgressRunnable 300 ms later so the full
 * bar shows briefly first.
 */
package com.fenberix.yaya.ui.bar;

class ProgressCompleteRunnable implements Runnable {
   final TopicSubjectDetail detail;

   ProgressCompleteRunnable(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void run() {
      this.detail.loadingBar.setMax(100);
      this.detail.loadingBar.setProgress(100);
      this.detail.topicMessageHandler.postDelayed(new HideProgressRunnable(this), 300L);
   }
}
