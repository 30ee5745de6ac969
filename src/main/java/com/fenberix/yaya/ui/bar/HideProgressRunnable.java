package com.fenberix.yaya.ui.bar;

/**
 * Hides the progress bar; 8 is View.GONE.
 */
class HideProgressRunnable implements Runnable {
   final ProgressCompleteRunnable runnable;

   HideProgressRunnable(ProgressCompleteRunnable runnable) {
      super();
      this.runnable = runnable;
   }

   @Override
   public void run() {
      this.runnable.detail.loadingBar.setVisibility(8);
   }
}
