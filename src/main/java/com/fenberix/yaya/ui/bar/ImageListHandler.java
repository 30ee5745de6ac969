/*
 * Receives the "image list ready" message (what == 1) that ImageListLoader sends and fills the
 * activity's bucket list with the loaded buckets. With no buckets, it tells the user there are no
 * pictures and closes the screen.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.adapter.ImageBucketAdapter;

class ImageListHandler extends Handler {

    final ImgFileListActivity activity;
    
    ImageListHandler(ImgFileListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Code 1 is the only value ImageListLoader sends; any other code is ignored.
        if (msg.what == 1) {
            // The loading dialog is dismissed on both outcomes, before either branch runs.
            activity.loadingDialog.dismiss();
            if (activity.imageBuckets == null || activity.imageBuckets.size() == 0) {//无图片
                activity.showToast(activity.getString(R.string.empty_picture_in_you_phone));
                activity.finish();
            } else {
                // The activity doubles as the item click listener, and a cache colour hint of 0
                // keeps the list background transparent while scrolling.
                activity.listView.setAdapter(new ImageBucketAdapter(activity.imageBuckets, activity.getContext()));
                activity.listView.setOnItemClickListener(activity);
                activity.listView.setCacheColorHint(0);
                
                activity.listView.setDivider(activity.getResources().getDrawable(R.drawable.line_1));
                activity.listView.setSelector(activity.getResources().getDrawable(R.drawable.list_selector_bg2));
            }
        }
    }
}
