package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Toggles the pinned state; the comment layout's visibility decides which value is sent.
 */
class CommentToggleClickListener implements View.OnClickListener {
   final TopicSubjectDetail detail;

   CommentToggleClickListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void onClick(View view) {
      // A visible layout sends "1" and any other state sends "0", and both show
      // the loading dialog.
      if(this.detail.topNText.getVisibility() == View.VISIBLE) {
         this.detail.requestTopSubject("1");
         this.detail.loadingDialog.show();
      } else {
         this.detail.requestTopSubject("0");
         this.detail.loadingDialog.show();
      }

   }
}
