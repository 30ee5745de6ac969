package com.fenberix.yaya.ui.bar;

import android.view.View;

/**
 * Tap handler for a photo page; it reads the activity's canDelete flag on every tap.
 */
class PhotoTapExitListener implements com.fenberix.yaya.view.widget.photoview.PhotoViewAttacher.OnViewTapListener {
   final ShowImageActivity.ImagePagerAdapter host;

   PhotoTapExitListener(ShowImageActivity.ImagePagerAdapter host) {
      super();
      this.host = host;
   }

   // A tap on the photo closes the viewer unless the activity's canDelete flag is set.
   @Override
   public void onViewTap(View view, float x, float y) {
      // When canDelete is set, a tap leaves the viewer open, so another control has to close it.
      if(!this.host.activity.canDelete) {
         this.host.activity.finish();
      }

   }
}
