/*
 * Uploads the given pictures one at a time in the background, coordinating with PicUploadListener
 * through the activity's flags. While uploadingFlag is set it polls every 400 ms. Otherwise it
 * sets the flag, starts the upload at index uploadedCount and advances the index. It stops once
 * every path has been started or uploadInProgress is false, so that flag must be true before the
 * thread starts.
 */
package com.fenberix.yaya.ui.yayaline;

import android.util.Log;

import java.util.List;

// 图片上传线程
	class PicUploadThread extends Thread {
		PicUploadThread(PostVoiceActivity activity,List picPaths){
			this.activity = activity;
			this.picPaths = picPaths;
		}
		final PostVoiceActivity activity;
		final List picPaths;

		@Override
		public void run() {
			while (true) {
				if (activity.uploadingFlag) {
					Log.d(PostVoiceActivity.TAG, "isUploadPic:" + activity.uploadingFlag);
					try {
						sleep(400);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					try {
						Log.d(PostVoiceActivity.TAG, "uploadThread:"+ activity.uploadInProgress);
						if (activity.uploadInProgress) {
							activity.uploadingFlag = true;
							activity.uploadPicture((String) picPaths.get(activity.uploadedCount));
							Log.d(PostVoiceActivity.TAG, "uploading :"+ (String) picPaths.get(activity.uploadedCount));
							activity.uploadedCount++;
						} else {
							break;
						}
					} catch (Exception e) {
						// A failure stops the loop and sends message 100, which carries no text
						// here.
						activity.uploadInProgress = false;
						activity.sendHandler.sendEmptyMessage(100);
					}
				}
				if (activity.uploadedCount >= picPaths.size()) {
					break;
				}
				if (!activity.uploadInProgress) {
					break;
				}
			}

		}

	}
