/*
 * Handles the image viewer's action dialog after a long press. The chosen item's id decides
 * whether the bitmap captured by PhotoLongClickListener is saved to the album or the dialog just
 * closes.
 */
package com.fenberix.yaya.ui.bar;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.BitmapSaver;
import com.fenberix.yaya.util.ToastUtil;

class SaveImageMenuListener implements AdapterView.OnItemClickListener {
   final Bitmap bitmap;
   final PhotoLongClickListener longClickListener;

   SaveImageMenuListener(PhotoLongClickListener longClickListener, Bitmap bitmap) {
      super();
      this.longClickListener = longClickListener;
      this.bitmap = bitmap;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The position indexes the activity's actionItems. Id 1 saves, id 2 cancels, and any other
      // id leaves the dialog open.
      switch(this.longClickListener.host.activity.actionItems.get(position).getId()) {
      case 1:
         // Success and failure each show a toast, and in both cases the dialog is closed
         // afterwards.
         if(BitmapSaver.saveToAlbum(this.longClickListener.host.activity, this.bitmap)) {
            ToastUtil.showToast(this.longClickListener.host.activity, this.longClickListener.host.activity.getString(R.string.save_success));
         } else {
            ToastUtil.showToast(this.longClickListener.host.activity, this.longClickListener.host.activity.getString(R.string.save_fail));
         }

         this.longClickListener.host.activity.actionDialog.dismiss();
         break;
      case 2:
         this.longClickListener.host.activity.actionDialog.dismiss();
      }
   }
}
