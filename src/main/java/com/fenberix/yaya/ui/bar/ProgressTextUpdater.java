/*
 * Image loader progress listener for the image viewer. Each instance writes the progress of one
 * image into that image's own progress text view.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.util.TextUtil;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ProgressTextUpdater implements ImageLoadingProgressListener {
   final ShowImageActivity.ImagePagerAdapter host;
   final TextView progressText;

   ProgressTextUpdater(ShowImageActivity.ImagePagerAdapter host, TextView progressText) {
      super();
      this.host = host;
      this.progressText = progressText;
   }

   // Called while the image loads; shows how far it has got as text.
   @Override
   public void onProgressUpdate(String imageUri, View view, int current, int total) {
      // current and total are the loaded and expected byte counts that the loader reports.
      // TextUtil.formatPercent turns them into the shown value, and the empty-string prefix makes
      // it a String.
      this.progressText.setText("" + TextUtil.formatPercent(current, total));
   }
}
