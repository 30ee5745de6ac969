/*
 * Closes the send-gift ranking activity when its title-bar left button is clicked, by calling
 * finish on that activity.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class SendGiftListLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener{
    final YayaCrowdfundingSendGiftListActivity activity;

    SendGiftListLeftClickListener(YayaCrowdfundingSendGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
