/*
 * Handles the server reply after the recorded slogan voice is uploaded. On a success code with a
 * JSON body, it stores the returned file id as the slogan URL and sends a user-info update
 * carrying that URL and the recording length. An empty body deletes the local recording and posts
 * message 200 to recordHandler. A failure code shows a toast. Most outcomes close the loading
 * dialog, but the path that sends the update leaves it open.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

class SloganUploadResultListener implements UploadResultListener {

    final GuildVoiceBarActivity activity;
    final String filePath;
    
    SloganUploadResultListener(GuildVoiceBarActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }
    
    @Override
    public void notify(int responseCode, String result) {
        // The int response code is widened to long before the compare against the boxed success
        // constant.
        if (responseCode == AppConstants.CODE_SUCCESS.longValue()) {
            // uploading is cleared on the success code, and on the failure branch below as well.
            activity.uploading = false;
            if (CharSequenceUtil.isNotEmpty(result)) {
                try {
                    Gson gson = new Gson();
                    UploadFileRespInfo respInfo = gson.fromJson(result, UploadFileRespInfo.class);
                    
                    // The returned file id becomes the slogan URL read by the update request
                    // below.
                    activity.sloganUrl = respInfo.getFile_id();
                    Log.d(GuildVoiceBarActivity.class.getSimpleName(), "my_sloganUrl:"+ activity.sloganUrl);
                    // Only the slogan URL and voiceSeconds are filled in; every other field of the
                    // update is passed as null.
                    GirlLogic.setUserInfoReq(activity.userManager.getFenberixId(), null, null, null, null, null, activity.sloganUrl,
                            activity.voiceSeconds, null, null, null, null, null);
                    Log.d(GuildVoiceBarActivity.class.getSimpleName(), "sloganDuration:"+ String.valueOf(activity.voiceSeconds));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if(activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                }
            } else {
                // A success code with an empty body counts as failure: the local file is removed,
                // and message code 200 lets recordHandler react.
                FileUtils.deleteFile(filePath);
                activity.recordHandler.sendEmptyMessage(200);
                
                if(activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
            }
        } else {
            activity.uploading = false;
            ToastUtil.showToast(activity, activity.getString(R.string.upload_voice_fail));
            if(activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }
}
