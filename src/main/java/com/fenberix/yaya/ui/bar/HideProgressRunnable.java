/*
 * Posted by ProgressCompleteRunnable 300 ms after the bar reaches 100. GONE also frees the bar's
 * space in the layout.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Hides the progress bar.
 */
class HideProgressRunnable implements Runnable {
   final ProgressCompleteRunnable runnable;

   HideProgressRunnable(ProgressCompleteRunnable runnable) {
      super();
      this.runnable = runnable;
   }

   @Override
   public void run() {
      this.runnable.detail.loadingBar.setVisibility(View.GONE);
   }
}
