/*
 * Closes the red packet dialog when the left button of its title bar is pressed. It holds the
 * dialog it was created for and does nothing else.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * titlebar 左边事件监听
 *
 */
class TitlebarLeftClickListener implements MyTitlebarView.OnLeftClickListener {
    final RedPacketAddDialog dialog;
    TitlebarLeftClickListener(RedPacketAddDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick(View view) {
            dialog.dismiss();
    }
}
