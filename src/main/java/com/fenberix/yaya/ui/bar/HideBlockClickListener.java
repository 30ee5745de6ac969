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
      if(this.detail.chatFooterBottom.getVisibility() == 0) {
         this.detail.chatFooterBottom.setVisibility(8);
         this.detail.faceLayout.setVisibility(8);
         this.detail.chatFooterMenu.setVisibility(8);
         this.detail.openButton.setVisibility(0);
         this.detail.closeButton.setVisibility(8);
      }

   }
}
