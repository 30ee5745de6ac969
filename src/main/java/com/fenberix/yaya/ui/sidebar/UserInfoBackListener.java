/*
 * Finishes UserInfoActivity when the view this listener is attached to is clicked.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

class UserInfoBackListener implements View.OnClickListener {
    UserInfoBackListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    final UserInfoActivity activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
