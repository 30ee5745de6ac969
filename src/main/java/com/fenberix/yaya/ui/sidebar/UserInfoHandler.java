/*
 * Handles what=200 on UserInfoActivity's thread by dismissing the progress dialog and showing the
 * voice-upload failure toast; other message codes are ignored.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class UserInfoHandler extends Handler {
    UserInfoHandler(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    final UserInfoActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.progressDialog.dismiss();
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.upload_voice_fail));
                break;
        }
    }
}
