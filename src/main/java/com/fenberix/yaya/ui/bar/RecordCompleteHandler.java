/*
 * Upload result listener of the voice post. It clears posting first, so any outcome lets the user
 * post again, and treats a non-success code as a network error. For a success code the body is
 * parsed as PublishSubjectResp. Only a success result inside it shows the success toast, flags the
 * topic and group lists to reload and closes the screen.
 */
package com.fenberix.yaya.ui.bar;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectResp;
import com.fenberix.yaya.ui.group.GroupMainPageActivity;
import com.fenberix.yaya.util.ToastUtil;

/**
 * Result of publishing the voice post: on success the room's lists are flagged to reload and the
 * screen closes; otherwise the user may try again.
 */
class RecordCompleteHandler implements UploadResultListener {
    final GuildVoiceBarActivity activity;

    RecordCompleteHandler(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notify(int result, String resultStr) {
        activity.posting = false;
        if (result != AppConstants.CODE_SUCCESS.longValue()) {
            ToastUtil.showToast(activity, activity.getString(R.string.network_exception));
            return;
        }
        PublishSubjectResp resp = null;
        try {
            // A parse error leaves resp null, which leads to the generic fail message below.
            resp = new Gson().fromJson(resultStr, PublishSubjectResp.class);
        } catch (Exception e) {
        }
        if (resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
            ToastUtil.showToast(activity, activity.getString(R.string.post_success));
            TopicSubjectBar.needsPullReset = true;
            GroupMainPageActivity.needListRefresh = true;
            activity.finish();
        } else {
            // A parsed failure shows the server's own message.
            ToastUtil.showToast(activity, resp != null ? resp.getMsg() : activity.getString(R.string.post_fail_try_again_later));
        }
    }
}
