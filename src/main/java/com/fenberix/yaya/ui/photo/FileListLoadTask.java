/*
 * Loads the image bucket list into the activity's imageBuckets, then posts message 1 to its
 * handler, which builds the folder list on the handler's thread.
 */
package com.fenberix.yaya.ui.photo;

import android.os.Message;

/**
 * 图片列表加载任务</br>
 *
 */
class FileListLoadTask implements Runnable {
    final PhotoFileListActivity name;

    /**
     * 构造
     *
     * @param name 代理对象
     */
    FileListLoadTask(PhotoFileListActivity name) {
        this.name = name;
    }

    @Override
    public void run() {
        this.name.imageBuckets = this.name.bucketManager.getBucketList(false);
        Message msg = Message.obtain();
        msg.what = 1;
        this.name.handler.sendMessage(msg);
    }
}
