/*
 * Handles the result of uploading a new group icon. On a success code with a non-empty body it
 * parses the JSON into UploadFileRespInfo, stores the returned file id on the activity, sends the
 * request to make it the group icon and shows the loading dialog. A non-success code, an empty
 * body or unparseable JSON all end in the same upload-failed toast, with no request sent.
 */
package com.fenberix.yaya.ui.group;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;

class GroupInfoIconUploadListener implements UploadResultListener {

    private final GroupInfoActivity activity;
    
    GroupInfoIconUploadListener(GroupInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void notify(int resultCode, String responseResult) {
        // The result code is checked first; the body is not read at all when it is not a success.
        if (resultCode == AppConstants.CODE_SUCCESS) {
            if (CharSequenceUtil.isNotEmpty(responseResult)) {
                try {
                    Gson gson = new Gson();
                    UploadFileRespInfo uploadPicRespInfo = gson.fromJson(responseResult, UploadFileRespInfo.class);
                    // Stored on the activity before the request, so other code there can read the
                    // new file id.
                    activity.iconFileId = uploadPicRespInfo.getFile_id();
                    // 更改群头像地址
                    GroupEsbLogic.setGroupIconUrlReq(activity.userManager.getFenberixId(), activity.groupId,
                        activity.iconFileId);
                    // Shown only after the request is sent; it is not dismissed here.
                    activity.loadingDialog.show();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // 上传头像信息解析失败
                    ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
                }
            } else {
                // 上传头像失败
                ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
            }
        } else {
            // 上传头像失败
            ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
        }
    }
}
