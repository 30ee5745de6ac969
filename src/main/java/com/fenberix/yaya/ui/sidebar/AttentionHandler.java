/*
 * Handles messages for the attention screen: a message with what equal to 0 shows the
 * network-error toast and ends the list's refresh state, and any other code is ignored.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

class AttentionHandler extends Handler {
    final AttentionActivity activity;

    AttentionHandler(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The toast takes its context from AttentionActivity.instance, not from the
                // activity held by this handler.
                ToastUtil.showToast(AttentionActivity.instance, R.string.network_error_promt);
                activity.attentionListView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
