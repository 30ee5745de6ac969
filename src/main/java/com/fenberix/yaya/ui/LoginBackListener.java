/*
 * Handles the back button on the login screen. When the main tab screen exists and no account is
 * logged in, it logs into IM with the stored guest account, or registers one if none is stored. It
 * then asks the main tab to move to its first tab and closes the login screen.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.model.IdNamePair;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

class LoginBackListener implements MyTitlebarView.TitlebarLeftClickListener {
    final LoginActivity activity;

    LoginBackListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenberix.yaya.view.widget.MyTitlebarView.TitlebarLeftClickListener
    public void onLeftClick(View v) {
        // Without a logged-in account, fall back to the stored IM account or register a new one
        if (MainTabActivity.instance != null && this.activity.userSession.getFenberixId().longValue() == 0) {
            // The pair's key and value are passed to the IM login as its two credentials.
            IdNamePair bean = this.activity.userSession.getGuestAccount();
            if (bean != null) {
                ImChatUserLogic.login(this.activity.getContext(), bean.getKey(), bean.getValue());
            } else {
                ImChatUserLogic.register(this.activity.getContext());
            }
        }
        // The event is posted on the default EventBus whether or not the IM step ran.
        EventBus.getDefault().post(new EventMsg(EventMsg.MSG_MAIN_TAB_MOVE_TO_FIRST));
        this.activity.finish();
    }
}
