/*
 * Receives the result of an avatar upload started from UserInfoActivity and, on success, sends the
 * returned file id as the user's new icon URL through GirlLogic.setUserInfoReq. A failure code
 * shows the upload-failure toast and dismisses the activity's progress dialog. A success whose
 * body is not valid JSON only logs the error and dismisses the dialog. The local picture at
 * picPath is deleted once the code check has been handled.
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
 * 头像上传回调函数.
 *
 */
class AvatarUploadListener implements UploadResultListener {

    AvatarUploadListener(UserInfoActivity activity, String picPath) {
        this.activity = activity;
        this.picPath = picPath;
    }
    
    /**
     * The activity's userSession, progressDialog and logTag are used by the callback.
     */
    final UserInfoActivity activity;
    /**
     * This is the local path of the uploaded image, deleted at the end of notify.
     */
    final String picPath;

    @Override
    public void notify(int code, String resultStr) {
        // CODE_SUCCESS is widened with longValue() and compared against the int code.
        if (code == AppConstants.CODE_SUCCESS.longValue()) {
            // A success with an empty body sends no request and leaves the progress dialog
            // showing; the file is still deleted below.
            if (CharSequenceUtil.isNotEmpty(resultStr)) {
                UploadFileRespInfo respInfo;
                // On a parsed success the progress dialog is not dismissed in this callback.
                try {
                    Log.d(activity.logTag, "resultStr:" + resultStr);
                    Gson gson = new Gson();
                    respInfo = gson.fromJson(resultStr, UploadFileRespInfo.class);
                    ConfigManager.getInstance().getServerUrl();
                    String picUrl = respInfo.getFile_id();
                    SetUserInfoGirlReq setUserInfoGirlReq = new SetUserInfoGirlReq();
                    setUserInfoGirlReq.setFenberixId(activity.userSession.getCurrentUser().getFenberixId());
                    setUserInfoGirlReq.setIconUrl(picUrl);
                    // 发送通知，更改头像
                    GirlLogic.setUserInfoReq(activity.userSession.getCurrentUser().getFenberixId(), null, null, picUrl, null, null, null, null, null, null, null, null, null);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                }
            }

        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
        // 无论上传成功或者失败，删除图片
        FileUtils.deleteRecursively(picPath);
    }
}
