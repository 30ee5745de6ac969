/*
 * Click handler for QQ binding: when the activity has a Tencent client, it starts a QQ login if no
 * account is bound yet, or shows an already-bound toast; with no client the click does nothing.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

class QqBindClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    QqBindClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tencentClient != null) {
            if (!activity.qqBound) {
                activity.tencentClient.login();
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.this_qq_already_bind));
            }
        }
    }
}
