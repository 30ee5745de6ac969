/*
 * Handles taps in the detail section of the user info list by the UserInfoItem's type: 2 opens the
 * change-password dialog, 3 the sex picker, 4 the birthday picker, and 5 the interests dialog
 * through IntentLauncher. Other types and null items do nothing. Each dialog gets a callback that
 * holds this listener, which gives it the activity and session.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.UserInfoItem;
import com.fenberix.yaya.ui.dialog.BirthdayDialog;
import com.fenberix.yaya.ui.dialog.ModifyPasswordDialog;
import com.fenberix.yaya.ui.dialog.SelectSexDialog;
import com.fenberix.yaya.util.IntentLauncher;

class UserInfoDetailItemClickListener implements AdapterView.OnItemClickListener {

    final UserInfoActivity activity;

    UserInfoDetailItemClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserInfoItem userInfoItem = (UserInfoItem) parent.getItemAtPosition(position);
        if (userInfoItem == null) {
            return;
        }

        switch (userInfoItem.type) {
            case 2:// 修改密码
                new ModifyPasswordDialog(activity, new PasswordChangeCallback(this)).show();
                break;
            case 3:// 性别
                // The sex and birthday dialogs open only when the session holds queried user info:
                // the sex picker is seeded from it, and their callbacks read its id.
                if (activity.session.getQueryUserInfo() != null) {
                    new SelectSexDialog(activity, activity.session.getQueryUserInfo().getSex(), new SexSelectCallback(this)).show();
                }
                break;
            case 4:// 生日
                Log.d(activity.logTag, "出生年月.......");
                if (activity.session.getQueryUserInfo() != null) {
                    new BirthdayDialog(activity, new BirthdayStarCallback(this), activity.session).show();
                }
                break;
            case 5:// 兴趣爱好
                IntentLauncher.showInterestsDialog(activity, activity.userInfo.getHobby(), activity.session);
                break;
            default:
                break;
        }
    }

}
