/*
 * On a what=0 message, loads the icon URL from the static UserInfoActivity.girlInfoReq into the
 * activity's headImage using DisplayOptions.headCornerOptions(). The URL is read when the message
 * is handled, so girlInfoReq must be set by then.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

/**
 * 收到消息后显示用户头像
 */
class UserInfoIconHandler extends Handler {
    UserInfoIconHandler(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    final UserInfoActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ImageLoaderUtils.displayImageWithOptions(UserInfoActivity.girlInfoReq.getIconUrl(), activity.headImage, DisplayOptions.headCornerOptions());
                break;
        }
    }
}
