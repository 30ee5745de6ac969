/*
 * Handles main-thread messages for ReportActivity's upload flow. A what=100 message, sent by
 * PicUploadThread when an upload cannot start, stops uploading, clears the collected photo
 * references and shows an error toast. A what=1 message, sent by PicUploadListener once
 * pendingPhotos reaches photoSize, makes sure the progress dialog is showing. It then sends the
 * feedback text, voice file id, picture list and ids through UserLogic.userFeedbackReq.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class ReportHandler extends Handler {
    ReportHandler(ReportActivity activity) {
        this.activity = activity;
    }
    
    final ReportActivity activity;

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                activity.uploadRunning = false;
                activity.progressDialog.dismiss();
                activity.isUploadingPic = false;
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.upload_pic_error));
                activity.pendingPhotos.clear();
                break;
            case 1:
                if (!activity.progressDialog.isShowing()) {
                    activity.progressDialog.setMessage(TextUtil.getString2(R.string.posting));
                    activity.progressDialog.show();
                }
                Log.d(ReportActivity.TAG, "反馈照片地址：" + activity.pendingPhotos);
                Log.d(ReportActivity.TAG, "反馈文字信息：" + activity.feedbackText);
                Log.d(ReportActivity.TAG, "反馈语音信息：" + activity.voiceFileId);
                // timeStamp is converted through String.valueOf and Integer.parseInt, so a value
                // outside the int range or not in plain decimal form throws NumberFormatException
                // here.
                UserLogic.userFeedbackReq(activity.userSession.getCurrentUser().getFenberixId(), activity.feedbackText, activity.voiceFileId,
                        Integer.parseInt(String.valueOf(activity.timeStamp)), activity.pendingPhotos, "1", "",
                        activity.userId, activity.roomId);
                break;

            default:
                break;
        }
    }
}
