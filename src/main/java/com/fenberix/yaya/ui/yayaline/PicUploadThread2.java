/*
 * Uploads the pictures in picPaths one at a time, starting at activity.uploadIndex. Before each
 * upload it sets isSending, then waits in 400 ms sleeps until PicUploadListener2 clears the flag.
 * It stops once uploadIndex passes the last path or isPosting turns false. Any exception clears
 * isPosting and sends message 100.
 */
package com.fenberix.yaya.ui.yayaline;

import android.util.Log;

import java.util.List;

class PicUploadThread2 extends Thread {

    final PostTextActivity activity;
    final List picPaths;

    PicUploadThread2(PostTextActivity activity, List picPaths) {
        this.activity = activity;
        this.picPaths = picPaths;
    }

    @Override
    public void run() {
        while (true) {
            if (activity.isSending) {
                Log.d(PostTextActivity.TAG, "isUploadPic:" + activity.isSending);
                try {
                    sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Log.d(PostTextActivity.TAG, "uploadThread:" + activity.isPosting);
                    // Posting was cancelled, for example by PostTextCancelListener, so no further
                    // picture is started.
                    if (!activity.isPosting)
                        return;
                    activity.isSending = true;
                    activity.uploadPic((String) picPaths.get(activity.uploadIndex));
                    Log.d(PostTextActivity.TAG, "uploading :" + (String) picPaths.get(activity.uploadIndex));
                    activity.uploadIndex++;
                } catch (Exception e) {
                    activity.isPosting = false;
                    activity.handler.sendEmptyMessage(100);
                }
            }
            // With 3 paths, the loop ends after uploadIndex reaches 3; the result of the last
            // upload still arrives through its listener.
            if (activity.uploadIndex >= picPaths.size() || !activity.isPosting) {
                break;
            }
        }
    }
}
