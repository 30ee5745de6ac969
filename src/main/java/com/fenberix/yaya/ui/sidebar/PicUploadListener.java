/*
 * Handles the result of one picture upload in ReportActivity's feedback flow and collects the
 * returned file references. It works in step with PicUploadThread through the activity's shared
 * fields. Clearing isUploadingPic releases the thread for the next picture, and clearing
 * uploadRunning on failure stops it. Each successful reply adds one entry to pendingPhotos. When
 * their count reaches photoSize, a what=1 message tells uploadHandler to send the feedback. The
 * temporary file at picPath is deleted afterwards.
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
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ToastUtil;

class PicUploadListener implements UploadResultListener {

    PicUploadListener(ReportActivity activity, String picPath) {
        this.activity = activity;
        this.picPath = picPath;
    }
    
    final ReportActivity activity;
    final String picPath;

    @Override
    public void notify(int code, String resultStr) {
        Log.d(ReportActivity.TAG, "result:" + resultStr);
        if (code == AppConstants.CODE_SUCCESS.longValue()) {
            // Clearing isUploadingPic lets PicUploadThread start the next picture.
            activity.isUploadingPic = false;
            // An empty success body adds nothing, so pendingPhotos does not grow for this picture
            // and no what=1 message comes from this reply.
            if (CharSequenceUtil.isNotEmpty(resultStr)) {
                UploadFileRespInfo respInfo;
                try {
                    Gson gson = new Gson();
                    respInfo = gson.fromJson(resultStr, UploadFileRespInfo.class);
                    // The stored entry joins the file id and the thumbnail with
                    // GuildUtils.joinPair, so both references reach the feedback request.
                    String picUrl = GuildUtils.joinPair(respInfo.getFile_id(), respInfo.getThumbnail());
                    activity.pendingPhotos.add(picUrl);
                    Log.d(ReportActivity.TAG, "picList:" + activity.pendingPhotos.size() + "selPicNum:" + activity.photoSize);
                    // With photoSize 3, the message is sent only when the third successful reply
                    // is added.
                    if (activity.pendingPhotos.size() == activity.photoSize) {
                        activity.uploadHandler.sendEmptyMessage(1);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                }

            }
        } else {
            // Clearing uploadRunning makes PicUploadThread leave its loop at its next condition
            // check.
            activity.uploadRunning = false;
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            // A result string equal to "222" selects a different toast from other failures.
            if(resultStr != null && resultStr.equals("222")) {
                ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_no_support));
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
            }
        }
        FileUtils.deleteRecursively(picPath);
    }
}
