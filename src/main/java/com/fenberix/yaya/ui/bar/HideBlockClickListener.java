package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Closes the input panel together with the emoji and more panels, and shows the placeholder
 * instead.
 */
class HideBlockClickListener implements View.OnClickListener {
   final TopicSubjectDetail detail;

   HideBlockClickListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void onClick(View view) {
      // Runs only while the input panel is visible (0); otherwise the tap does nothing.
      if(this.detail.inputPanel.getVisibility() == 0) {
         this.detail.inputPanel.setVisibility(8);
         this.detail.emojiPanel.setVisibility(8);
         this.detail.morePanel.setVisibility(8);
         this.detail.placeholderView.setVisibility(0);
         this.detail.closeButton.setVisibility(8);
      }

   }
}
