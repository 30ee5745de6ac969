package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.ui.personal.UserGrowUpInfoPopup;
import com.fenberix.yaya.util.StatEvents;

/**
 * Shows the growth info popup for the profile's fenberix id and records a stat event.
 */
class UserInfoPopupClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    UserInfoPopupClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        new UserGrowUpInfoPopup(this.fragment.getActivity(), this.fragment.fenberixId).show(v);
        // The event is logged after the popup is shown, on every click.
        StatEvents.logEvent(this.fragment.getActivity(), StatEvents.eventCode39);
    }
}
