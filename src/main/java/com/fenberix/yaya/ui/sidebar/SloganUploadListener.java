/*
 * Handles the result of uploading the user's slogan voice recording from UserInfoActivity. On a
 * success code it clears uploadingVoice and dismisses the progress dialog. With a parsable body,
 * it stores the returned file id in cachedText and sends it with sloganTime through
 * GirlLogic.setUserInfoReq. A success with an empty body deletes the local file and sends what=200
 * to the activity's handler. A failure code clears uploadingVoice and shows the voice-upload
 * failure toast.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlReq;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 语音上传回调类.
 *
 */
class SloganUploadListener implements UploadResultListener {

    SloganUploadListener(UserInfoActivity activity, String picPath) {
        this.activity = activity;
        this.picPath = picPath;
    }
    
    final UserInfoActivity activity;
    final String picPath;

    @Override
    public void notify(int code, String resultStr) {
        if (code == AppConstants.CODE_SUCCESS.longValue()) {
            activity.uploadingVoice = false;
            // The dialog is closed before the body is parsed, so a successful update request is
            // sent with no progress dialog showing.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            if (CharSequenceUtil.isNotEmpty(resultStr)) {
                UploadFileRespInfo respInfo;
                try {
                    Gson gson = new Gson();
                    respInfo = gson.fromJson(resultStr, UploadFileRespInfo.class);
                    String serverUrl = ConfigManager.getInstance().getServerUrl();
                    // The file id is kept on the activity and used as the slogan URL in the
                    // request below.
                    activity.cachedText = respInfo.getFile_id();
                    Log.d(activity.logTag, "respInfo:" + respInfo + "serverUrl:" + serverUrl + "sloganDuration:" + String.valueOf(activity.sloganTime));
                    SetUserInfoGirlReq setUserInfoGirlReq = new SetUserInfoGirlReq();
                    setUserInfoGirlReq.setFenberixId(activity.userSession.getCurrentUser().getFenberixId());
                    setUserInfoGirlReq.setSloganUrl(activity.cachedText);
                    setUserInfoGirlReq.setSloganDuration(activity.sloganTime);

                    // Only the slogan URL and duration arguments are filled; all other optional
                    // fields are passed as null.
                    GirlLogic.setUserInfoReq(activity.userSession.getCurrentUser().getFenberixId(), null, null, null, null, null, activity.cachedText, activity.sloganTime, null, null, null, null,
                            null);

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }

                }
            } else {
                // Only this empty-body path deletes the file at picPath; the parsed-success and
                // failure-code paths leave it in place.
                FileUtils.deleteFile(picPath);
                activity.handler.sendEmptyMessage(200);
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
        } else {
            activity.uploadingVoice = false;
            ToastUtil.showToast(activity, activity.getString(R.string.upload_voice_fail));
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }

}
