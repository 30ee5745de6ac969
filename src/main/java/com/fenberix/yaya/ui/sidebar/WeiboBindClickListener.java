/*
 * Click handler for Weibo binding: when the activity has a Weibo client, it starts authorization
 * if no account is bound yet, or shows an already-bound toast; with no client the click does
 * nothing.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

class WeiboBindClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    WeiboBindClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.weiboClient != null) {
            if (!activity.weiboBound) {
                activity.weiboClient.anthorize();
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.this_weibo_already_bind));
            }
        }
    }
}
