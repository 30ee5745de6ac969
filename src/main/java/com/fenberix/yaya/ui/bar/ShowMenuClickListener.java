/*
 * Hands the tap to the detail screen's showVoiceInputMode, where all of the layout changes take
 * place.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Switches the reply bar to voice input.
 */
class ShowMenuClickListener implements View.OnClickListener {
   final TopicSubjectDetail detail;

   ShowMenuClickListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void onClick(View view) {
      this.detail.showVoiceInputMode();
   }
}
