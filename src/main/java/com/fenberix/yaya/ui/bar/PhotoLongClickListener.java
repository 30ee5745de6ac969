/*
 * Offers a save menu when a remote image in the viewer is long-pressed. The photo view's current
 * drawable becomes a bitmap, and that bitmap goes to SaveImageMenuListener, which is then set on
 * the activity's action dialog before the dialog is shown.
 */
package com.fenberix.yaya.ui.bar;

import android.graphics.Bitmap;
import android.view.View;

import com.fenberix.yaya.util.BitmapSaver;
import com.fenberix.yaya.view.widget.photoview.PhotoView;

class PhotoLongClickListener implements View.OnLongClickListener {
   final String imageUrl;
   final ShowImageActivity.ImagePagerAdapter host;
   final PhotoView photoView;

   PhotoLongClickListener(ShowImageActivity.ImagePagerAdapter host, String imageUrl, PhotoView photoView) {
      super();
      this.host = host;
      this.imageUrl = imageUrl;
      this.photoView = photoView;
   }

   @Override
   public boolean onLongClick(View view) {
      boolean handled;
      if(this.imageUrl.startsWith("file://")) {
         handled = false;
      } else {
         Bitmap bitmap = BitmapSaver.drawableToBitmap(this.photoView.getDrawable());
         handled = false;
         // No menu is shown when the drawable yields no bitmap, for example while the image has
         // not loaded.
         if(bitmap != null) {
            this.host.activity.actionDialog.setOnItemClickListener(new SaveImageMenuListener(this, bitmap));
            this.host.activity.actionDialog.show();
            handled = false;
         }
      }

      return handled;
   }
}
