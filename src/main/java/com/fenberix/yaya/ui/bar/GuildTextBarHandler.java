package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectResp;
import com.fenberix.yaya.ui.group.GroupMainPageActivity;
import com.fenberix.yaya.util.ToastUtil;

/**
 * Results of the text post, on the UI thread: 100 is a failed picture upload; any other code is the
 * result of the subject upload, with the response text in obj.
 */
class GuildTextBarHandler extends Handler {
    final GuildTextBarActivity activity;

    GuildTextBarHandler(GuildTextBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.waitingDialog.dismiss();
        if (msg.what == 100) {
            // Stops the upload thread; the user may post again.
            activity.publishing = false;
            activity.posting = false;
            ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_error));
            return;
        }
        if (msg.what != AppConstants.CODE_SUCCESS.longValue()) {
            ToastUtil.showToast(activity, activity.getString(R.string.network_exception));
            return;
        }
        PublishSubjectResp resp = null;
        try {
            resp = new Gson().fromJson((String) msg.obj, PublishSubjectResp.class);
        } catch (Exception e) {
        }
        if (resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
            ToastUtil.showToast(activity, activity.getString(R.string.post_success));
            // The lists showing this room's posts reload when they come back.
            TopicSubjectBar.needsPullReset = true;
            GroupMainPageActivity.needListRefresh = true;
            activity.finish();
        } else {
            ToastUtil.showToast(activity, resp != null ? resp.getMsg() : activity.getString(R.string.post_fail_try_again_later));
        }
    }
}
