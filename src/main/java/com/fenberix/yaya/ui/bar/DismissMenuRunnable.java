/*
 * Closes the topic bar's action popup; BarMenuItemClickListener posts it 300 ms after a menu tap.
 */
package com.fenberix.yaya.ui.bar;

class DismissMenuRunnable implements Runnable {
   final BarMenuItemClickListener parent;

   DismissMenuRunnable(BarMenuItemClickListener parent) {
      super();
      this.parent = parent;
   }

   @Override
   public void run() {
      this.parent.topicBar.actionPopup.dismiss();
   }
}
