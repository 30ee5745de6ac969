/*
 * Asks before deleting a post. A tap builds a ConfirmationDialog with a delete title and text, and
 * only its confirm action, DeleteConfirmListener2, sends the delete request.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class DeletePostClickListener implements View.OnClickListener {
   final TopicSubjectDetail detail;

   DeletePostClickListener(TopicSubjectDetail detail) {
      super();
      this.detail = detail;
   }

   @Override
   public void onClick(View view) {
      Log.d("TopicSubjectDetil", "layout_delete onClick ");
      final ConfirmationDialog dialog = new ConfirmationDialog(this.detail.getContext());
      dialog.setContent(this.detail.getString(R.string.confirm_delete_post));
      dialog.setTitle(this.detail.getString(R.string.delete_post));
      // The listener keeps this object so it can reach the detail screen and its loading dialog.
      dialog.setOnConfirmListener(new DeleteConfirmListener2(this));
      dialog.show();
   }
}
