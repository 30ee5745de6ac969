/*
 * Loads the image buckets into the activity and then signals ImageListHandler with message code 1
 * so it can build the list.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;

class ImageListLoader implements Runnable {

    final ImgFileListActivity activity;
    
    ImageListLoader(ImgFileListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        //获取图片列表
        activity.imageBuckets = activity.imageManager.getBucketList(false);
        
        Message msg = Message.obtain();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
