/*
 * Handles the title bar's left button on the add-friend screen: it hides the soft keyboard opened
 * for the activity's search input, then finishes the activity.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 点击返回监听
 *
 */
class AddFriendBackListener implements MyTitlebarView.OnLeftClickListener {
    final AddFriendActivity activity;

    AddFriendBackListener(final AddFriendActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        InputUtil.hideSoftInput(activity.searchInput);

        activity.finish();
    }
}
