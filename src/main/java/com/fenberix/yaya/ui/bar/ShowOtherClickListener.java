/*
 * Hands the tap to the detail screen's showTextInputMode, which makes every layout change itself.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Switches the reply bar to text input.
 */
class ShowOtherClickListener implements View.OnClickListener {
   final TopicSubjectDetail detail;

   ShowOtherClickListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void onClick(View view) {
      this.detail.showTextInputMode();
   }
}
