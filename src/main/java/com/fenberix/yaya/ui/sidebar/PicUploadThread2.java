package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import java.util.ArrayList;

/**
 * Uploads the pictures in order. While an upload is in flight the loop sleeps 400 ms until
 * isUploadingPic clears.
 */
class PicUploadThread2 extends Thread {
	final YayaFeedbackActivity activity;
	final ArrayList picPaths;

	PicUploadThread2(YayaFeedbackActivity activity, ArrayList picPaths) {
		this.activity = activity;
		this.picPaths = picPaths;
	}

	@Override
	public void run() {
		// uploads the pictures one at a time, waiting while an upload is in progress
		do {
			if (activity.isUploadingPic) {
				Log.d(YayaFeedbackActivity.TAG, "isUploadPic:" + activity.isUploadingPic);
				try {
					Thread.sleep(400l);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				try {
					Log.d(YayaFeedbackActivity.TAG,
							"uploadThread:" + activity.isUploadStarted);
					// Stops at once if the upload was cancelled while the loop was waiting.
					if (!activity.isUploadStarted) {
						return;
					}
					activity.isUploadingPic = true;
					activity.uploadPic((String) picPaths
							.get(activity.uploadIndex));
					Log.d(YayaFeedbackActivity.TAG,
							"uploading :"
									+ (String) picPaths
											.get(activity.uploadIndex));
					activity.uploadIndex++;
				} catch (Exception e) {
					// An exception, including an index past the end of the list, stops the loop
					// and reports failure through message 100.
					activity.isUploadStarted = false;
					activity.uiHandler.sendEmptyMessage(100);
				}
			}
		} while ((activity.uploadIndex < picPaths.size())
				&& (activity.isUploadStarted));
	}
}
