/*
 * Confirm action of the delete-post dialog.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class DeleteConfirmListener2 implements ConfirmationDialog.OnConfirmListener {
   final DeletePostClickListener parent;

   DeleteConfirmListener2(DeletePostClickListener parent) {
      super();
      this.parent = parent;
   }

   @Override
   public void onClick(View view, Dialog dialog) {
      // The delete request is issued first, then the dialog closes and the detail screen's loading
      // dialog is shown over the page.
      this.parent.detail.requestDeleteSubject();
      dialog.dismiss();
      this.parent.detail.loadingDialog.show();
   }
}
