/*
 * Closes ShowPicActivity when a photo is tapped, unless the activity's deletable flag is set, in
 * which case taps leave the viewer open.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;
import android.view.View;

class ShowPicTapListener implements com.fenberix.yaya.view.widget.photoview.PhotoViewAttacher.OnPhotoTapListener {

    ShowPicTapListener(ShowPicActivity.PicPagerAdapter holder) {
        this.holder = holder;
    }
    
    final ShowPicActivity.PicPagerAdapter holder;

    @Override
    public void onPhotoTap(View view, float x, float y) {
        Log.v(holder.activity.LOG_TAG, "click tag");

        if (!holder.activity.deletable) {
            holder.activity.finish();
        }
    }

}
