/*
 * Handles the result of one picture upload for the feedback screen. On success it parses the JSON
 * reply with Gson, joins the file id and thumbnail into one entry of the activity's uploaded list,
 * and sends message 1 to the activity's UI handler once that list reaches the expected upload
 * count. On failure it resets both upload flags, closes the progress dialog and posts a toast.
 * Afterwards the local file at filePath is deleted on both paths.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.GuildUtils;

class UploadResultCallback implements UploadResultListener {

    /**
     * The parent
     */
    final YayaFeedbackActivity activity;

    /**
     * The file to delete when completed
     */
    final String filePath;

    UploadResultCallback(YayaFeedbackActivity parent, String filePath) {
        this.activity = parent;
        this.filePath = filePath;
    }

    @Override
    public void notify(int resultCode, String result) {
        Log.d(YayaFeedbackActivity.TAG, "result:" + result);
        if (resultCode == AppConstants.CODE_SUCCESS.longValue()) {
            activity.isUploadingPic = false;
            if (CharSequenceUtil.isNotEmpty(result)) {

                UploadFileRespInfo respInfo;
                try {
                    respInfo = new Gson().fromJson(result, UploadFileRespInfo.class);
                    String pic = GuildUtils.joinPair(respInfo.getFile_id(), respInfo.getThumbnail());

                    activity.uploadedList.add(pic);
                    Log.d(YayaFeedbackActivity.TAG, "picList:" + activity.uploadedList.size() + "selPicNum:"
                            + activity.uploadCount);
                    // Completion is counted, not tracked per file. With uploadCount 3, only the
                    // reply that makes the list size 3 sends message 1. A success with empty
                    // result text adds nothing, so that upload never counts toward completion.
                    if (activity.uploadedList.size() == activity.uploadCount) {
                        activity.uiHandler.sendEmptyMessage(1);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                }

            }
        } else {
            activity.isUploadingPic = false;
            activity.isUploadStarted = false;
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }

            // The result text picks which toast is shown: one specific value gives the
            // not-supported message and anything else, including null, gives the generic failure.
            if (result != null && result.equals("222")) {
                activity.runOnUiThread(new UploadNotSupportedRunnable(this));
            } else {
                activity.runOnUiThread(new UploadFailedRunnable(this));
            }
        }
        // Runs after either branch, so the local file is removed whether the upload succeeded or
        // failed.
        FileUtils.deleteRecursively(filePath);
    }
}
