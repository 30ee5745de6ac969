/*
 * Starts the send flow for a report from ReportActivity by handling the result of uploading the
 * recorded voice. It stores the voice's file id in voiceFileId and then starts the picture uploads
 * with uploadPhotos(photoList). Picture results then pass through PicUploadListener and the what=1
 * message before the feedback request goes out. An error code, an empty body or malformed JSON
 * dismisses the progress dialog; the first two also show the network-exception toast.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 上传语音的发送
 */
class VoiceUploadListener implements UploadResultListener {

    VoiceUploadListener(ReportActivity activity) {
        this.activity = activity;
    }
    
    final ReportActivity activity;

    @Override
    public void notify(int code, String resultStr) {
        if (code == AppConstants.CODE_SUCCESS.longValue()) {
            if (CharSequenceUtil.isNotEmpty(resultStr)) {
                UploadFileRespInfo respInfo;
                try {
                    Gson gson = new Gson();
                    respInfo = gson.fromJson(resultStr, UploadFileRespInfo.class);

                    // The file id is kept in voiceFileId and later sent with the feedback request.
                    activity.voiceFileId =  respInfo.getFile_id();
                    Log.d(ReportActivity.TAG, "语音地址：" + activity.voiceFileId);
                    Log.d(ReportActivity.TAG, "图片地址：" + activity.photoList);
                    // Pictures start uploading only after voiceFileId is set, so the what=1
                    // handler that sends the feedback reads this id.
                    activity.uploadPhotos(activity.photoList);

                } catch (JsonSyntaxException e) {
                    // A malformed body dismisses the dialog without a toast and starts no picture
                    // uploads.
                    e.printStackTrace();
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                }

            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.network_exception));
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.network_exception));
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
