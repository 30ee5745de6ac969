/*
 * Completes the folder-list load on the handler's thread. FileListLoadTask fills imageBuckets and
 * then sends message 1. On that message the handler hides the progress dialog. With no buckets
 * found it shows a toast and closes the activity; otherwise it binds the buckets to the folder
 * list.
 */
package com.fenberix.yaya.ui.photo;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.adapter.ImageBucketAdapter;

/**
 * 图片列表Handler
 */
class FileListHandler extends Handler{
    final PhotoFileListActivity name;
    /**
     * 构造
     * @param name 代理
     */
    FileListHandler(PhotoFileListActivity name){
        this.name=name;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.name.progressDialog.dismiss();
            if(this.name.imageBuckets==null ||
                    this.name.imageBuckets.size()==0){
                this.name.showToast(this.name.getString(R.string.empty_picture_in_you_phone));
                this.name.finish();
                return;
            }
            this.name.folderList.setAdapter(new ImageBucketAdapter(this.name.imageBuckets,
                    this.name.getContext()));
            this.name.folderList.setOnItemClickListener(this.name);
            // A cache color hint of 0 is transparent, so the list background shows through while
            // scrolling.
            this.name.folderList.setCacheColorHint(0);
            this.name.folderList.setDivider(this.name.getResources().getDrawable(R.drawable.line_1));
            this.name.folderList.setSelector(this.name.getResources().getDrawable(R.drawable.list_selector_bg2));
        }
    }
}
