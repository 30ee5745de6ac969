/*
 * Reacts on the handler's thread to the picture-upload outcome that other code reports. A what
 * value of 100 means the upload failed; a value of 1 means it finished and the feedback itself is
 * sent. Both cases read and change the activity's upload flags, its progress dialog and its
 * fileList, so the activity must set these up before any message arrives.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class FeedbackHandler2 extends Handler {
    final FeedbackActivity activity;

    FeedbackHandler2(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 上传图片失败
            case 100:
                // Resets both upload flags and hides the progress dialog. fileList is emptied so
                // entries from this failed attempt are not reused.
                activity.isUploading = false;
                activity.progressDialog.dismiss();
                activity.isUploadingPic = false;
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.upload_pic_error));
                // 清空内容
                activity.fileList.clear();
                break;
            // 上传图片结束，提交反馈
            case 1:
                // The dialog may already be showing from the upload step. It is shown with the
                // posting text only if it is not already visible.
                if (!activity.progressDialog.isShowing()) {
                    activity.progressDialog.setMessage(TextUtil.getString2(R.string.posting));
                    activity.progressDialog.show();
                }
                Log.d(FeedbackActivity.TAG, "反馈照片地址：" + activity.fileList);
                Log.d(FeedbackActivity.TAG, "反馈文字信息：" + activity.content);
                Log.d(FeedbackActivity.TAG, "反馈语音信息：" + activity.audioPath);
                // The feedback type picks the category string: feedback and blank give "0", common
                // gives "1", pw gives "2" and play gives "3". Any other non-blank type sends no
                // request. Every other argument is the same in each call.
                if (activity.feedbackType.equals("feedback")) {
                    UserLogic.userFeedbackReq(activity.session.getFenberixId(), activity.content, activity.audioPath, 0, activity.fileList, "0", activity.feedbackTypeId, activity.userId,
                            activity.roomId);

                } else if (activity.feedbackType.equals("common")) {
                    UserLogic.userFeedbackReq(activity.session.getFenberixId(), activity.content, activity.audioPath, 0, activity.fileList, "1", activity.feedbackTypeId, activity.userId,
                            activity.roomId);

                } else if (activity.feedbackType.equals("pw")) {
                    UserLogic.userFeedbackReq(activity.session.getFenberixId(), activity.content, activity.audioPath, 0, activity.fileList, "2", activity.feedbackTypeId, activity.userId,
                            activity.roomId);

                } else if (activity.feedbackType.equals("play")) {
                    UserLogic.userFeedbackReq(activity.session.getFenberixId(), activity.content, activity.audioPath, 0, activity.fileList, "3", activity.feedbackTypeId, activity.userId,
                            activity.roomId);

                } else if (!TextUtil.isNotBlank(activity.feedbackType)) {
                    UserLogic.userFeedbackReq(activity.session.getFenberixId(), activity.content, activity.audioPath, 0, activity.fileList, "0", activity.feedbackTypeId, activity.userId,
                            activity.roomId);

                }

                break;

            default:
                break;
        }
    }
}
