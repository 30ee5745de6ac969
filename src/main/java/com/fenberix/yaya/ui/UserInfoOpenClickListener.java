/*
 * Opens the user's own data screen from the fragment's activity whenever the bound view is tapped.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class UserInfoOpenClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    UserInfoOpenClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        IntentLauncher.openOwnData(this.fragment.getActivity());
    }
}
