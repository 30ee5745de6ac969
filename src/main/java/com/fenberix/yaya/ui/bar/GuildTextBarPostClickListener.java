package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * The title bar's right button publishes the post, once it has text or pictures.
 */
class GuildTextBarPostClickListener implements MyTitlebarView.OnRightClickListener {
    final GuildTextBarActivity activity;

    GuildTextBarPostClickListener(GuildTextBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        InputUtil.hideSoftInput(activity.contentEdit);
        // Clicks less than a second apart are ignored, so one post is not sent twice.
        if (System.currentTimeMillis() - activity.lastTime < 1000) {
            return;
        }
        activity.lastTime = System.currentTimeMillis();
        if (activity.posting) {
            ToastUtil.showToast(activity, activity.getString(R.string.posting));
            return;
        }
        if (activity.content.trim().length() == 0 && activity.photoList.size() == 0) {
            ToastUtil.showToast(activity, activity.getString(R.string.content_is_null));
            return;
        }
        if (activity.userManager.getUserInfo() == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.already_logout));
            return;
        }
        activity.posting = true;
        activity.waitingDialog.show();
        activity.publishTopic();
    }
}
