/*
 * Collapses the reply input area on the detail screen when tapped. The bottom panel, the face
 * layout and the menu layout are hidden.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

class HideBlockClickListener implements View.OnClickListener {
   final TopicSubjectDetail detail;

   HideBlockClickListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void onClick(View view) {
      // Runs only while the input panel is visible; otherwise the tap does nothing.
      if(this.detail.chatFooterBottom.getVisibility() == View.VISIBLE) {
         this.detail.chatFooterBottom.setVisibility(View.GONE);
         this.detail.faceLayout.setVisibility(View.GONE);
         this.detail.chatFooterMenu.setVisibility(View.GONE);
         // The buttons swap so that only the open button shows, and it is left as the way back
         // into the panel.
         this.detail.openButton.setVisibility(View.VISIBLE);
         this.detail.closeButton.setVisibility(View.GONE);
      }

   }
}
