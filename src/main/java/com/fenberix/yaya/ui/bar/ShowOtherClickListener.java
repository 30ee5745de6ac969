package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Opens the detail screen's second menu.
 */
class ShowOtherClickListener implements View.OnClickListener {
   final TopicSubjectDetail detail;

   ShowOtherClickListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void onClick(View view) {
      this.detail.showOtherMenu();
   }
}
