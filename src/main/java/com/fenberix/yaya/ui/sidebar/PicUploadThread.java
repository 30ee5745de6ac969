/*
 * Runs on a background thread and feeds the report's pictures to ReportActivity.uploadPhoto one at
 * a time. Fields it shares with PicUploadListener act as the handshake. The thread sets
 * isUploadingPic before each upload, then polls every 400 ms until the listener clears it, and
 * then moves on to the next photoIndex. The loop ends when photoIndex reaches the list size or
 * uploadRunning turns false.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import java.util.ArrayList;

/**
 * Uploads the pictures one at a time, waiting while an upload is in flight.
 */
class PicUploadThread extends Thread {

    PicUploadThread(ReportActivity activity, ArrayList picList) {
        this.activity = activity;
        this.picList = picList;
    }
    
    final ReportActivity activity;
    final ArrayList picList;

    @Override
    public void run() {

        do {
            if (activity.isUploadingPic) {
                Log.d(ReportActivity.TAG, "isUploadPic:" + activity.isUploadingPic);
                try {
                    sleep(400L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Log.d(ReportActivity.TAG, "uploadThread:" + activity.uploadRunning);
                    if (activity.uploadRunning) {
                        activity.isUploadingPic = true;
                        // photoIndex lives on the activity, not in this thread, and indexes
                        // picList directly. With an empty picList, get throws on the first pass,
                        // and the catch below treats that as a failure.
                        activity.uploadPhoto((String) picList.get(activity.photoIndex));
                        Log.d(ReportActivity.TAG, "uploading :" + (String) picList.get(activity.photoIndex));
                        activity.photoIndex++;
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    // Any exception while starting an upload stops the loop and sends what=100,
                    // which resets the upload state and shows an error.
                    activity.uploadRunning = false;
                    activity.uploadHandler.sendEmptyMessage(100);
                }
            }
        } while (activity.photoIndex < picList.size() && activity.uploadRunning);
    }
}
