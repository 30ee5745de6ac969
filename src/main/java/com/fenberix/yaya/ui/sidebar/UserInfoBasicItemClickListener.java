/*
 * Handles taps in the basic section of the user info list; the tapped UserInfoItem's type picks
 * the editor. Type 0 opens the signature dialog through IntentLauncher with the current signature
 * and session. Type 1 opens an edit dialog for the nickname, whose result goes to
 * NicknameInputCallback.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.UserInfoItem;
import com.fenberix.yaya.ui.dialog.UserInfoEditDialog;
import com.fenberix.yaya.util.IntentLauncher;

class UserInfoBasicItemClickListener implements AdapterView.OnItemClickListener {

    final UserInfoActivity activity;

    UserInfoBasicItemClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserInfoItem userInfoItem = (UserInfoItem) parent.getItemAtPosition(position);
        // Null items and types other than 0 and 1 are ignored.
        if (userInfoItem != null) {
            switch (userInfoItem.type) {
                case 0:// 签名
                    IntentLauncher.showSignatureDialog(activity, activity.userInfo.getSignature(), activity.session);
                    break;
                case 1:// 昵称
                    // The dialog is seeded with the current nickname from the activity's userInfo;
                    // its callback holds this listener so it can reach the activity's session.
                    UserInfoEditDialog dialog = new UserInfoEditDialog(activity, R.string.modify_nickname, activity.userInfo.getNickName(), 16,
                            1, new NicknameInputCallback(this));
                    dialog.show();
                    break;
                default:
                    break;
            }

        }
    }

}
