package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import java.util.ArrayList;

class FeedbackPicUploadThread extends Thread {
	final FeedbackActivity activity;
    final ArrayList picList;
    FeedbackPicUploadThread(FeedbackActivity activity, ArrayList picList) {
		this.activity = activity;
		this.picList = picList;
	}
    @Override
    public void run() {
    	// While activity.isUploadingPic is set, the loop polls every 400ms. The flag is set before
    	// each uploadPic call, which makes the uploads run one at a time; the callback is expected
    	// to clear it.
    	do {
    		if(activity.isUploadingPic) {
    			Log.d(FeedbackActivity.TAG, "isUploadPic:" + activity.isUploadingPic);
    			try {
					sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    		} else {
    			try {
    				Log.d(FeedbackActivity.TAG, "uploadThread:" + activity.isUploading);
    				if(!activity.isUploading) return;
					activity.isUploadingPic = true;
					activity.uploadPic((String) picList.get(activity.uploadIndex));
					Log.d(FeedbackActivity.TAG, "uploading :" + (String)picList.get(activity.uploadIndex));
					activity.uploadIndex++;
				} catch (Exception e) {
					activity.isUploading = false;
					activity.mainHandler.sendEmptyMessage(100);
				}
    		}
    	} while (activity.uploadIndex < picList.size() && activity.isUploading);
    
    }
}
