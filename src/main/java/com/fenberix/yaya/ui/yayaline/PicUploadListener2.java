/*
 * Handles the server's reply to one picture upload for a text post. On success with a non-empty
 * body it parses the reply and stores the file id joined with its thumbnail in
 * activity.uploadedPics. Once that list holds picCount entries, it sends message 1 to the
 * activity's handler. Failures dismiss the progress dialog, clear isPosting and report a text by
 * toast or by handler message 100. The local file at filePath is deleted afterwards, except on the
 * early return taken when the handler is gone.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;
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

class PicUploadListener2 implements UploadResultListener {

    final PostTextActivity activity;
    final String filePath;

    PicUploadListener2(PostTextActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void notify(int statusCode, final String response) {
        String msg = "";
        Log.d(PostTextActivity.TAG, "result:" + statusCode + "---" + response);
        if (statusCode == AppConstants.CODE_SUCCESS) {
            // Clearing isSending releases PicUploadThread2, which polls this flag every 400 ms, so
            // it can upload the next picture.
            activity.isSending = false;
            if (CharSequenceUtil.isNotEmpty(response)) {
                if (activity.handler == null) {
                    return;
                } else {
                    try {
                        Gson gson = new Gson();
                        UploadFileRespInfo fileRespInfo = gson.fromJson(
                                response, UploadFileRespInfo.class);
                        String pic = fileRespInfo.getFile_id();
                        String thumbnail = fileRespInfo.getThumbnail();
                        // The id and thumbnail go into one list entry, so each uploaded picture
                        // takes one slot in uploadedPics.
                        pic = GuildUtils.joinPair(pic, thumbnail);

                        activity.uploadedPics.add(pic);
                        Log.d(PostTextActivity.TAG, "picList:" + activity.uploadedPics.size()
                                + "selPicNum:" + activity.picCount);

                        // An exact match is required: with picCount 3, only the third stored entry
                        // sends message 1, and the first two send nothing.
                        if (activity.uploadedPics.size() == activity.picCount) {
                            activity.handler.sendEmptyMessage(1);
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        if (activity.progressDialog != null
                                && activity.progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (activity.progressDialog != null
                                && activity.progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                        }
                    }
                }
            } else {
                if (activity.progressDialog != null
                        && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                activity.isPosting = false;
                msg = activity.getString(R.string.upload_pic_fail);
                ToastUtil.showToast(activity, msg);
            }
        } else {
            activity.isPosting = false;
            if (activity.progressDialog != null
                    && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            // A failure body of exactly "222" selects the not-supported text. Any other body,
            // including null, selects the generic failure text.
            if (response != null && response.equals("222")) {
                msg = activity.getString(R.string.upload_pic_no_support);
            } else {
                msg = activity.getString(R.string.upload_pic_fail);
            }

            // Message 100 carries the chosen text in obj, so the activity's handler can show it.
            Message m = Message.obtain();
            m.what = 100;
            m.obj = msg;
            activity.handler.sendMessage(m);
        }
        // The file is removed once its upload result has been handled, whether the upload
        // succeeded or failed.
        FileUtils.deleteRecursively(filePath);
    }
}
