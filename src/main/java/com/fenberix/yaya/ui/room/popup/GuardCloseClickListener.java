/*
 * Dismisses the guard dialog on click, which also unregisters it from the event bus through
 * GuardDialog.dismiss.
 */
package com.fenberix.yaya.ui.room.popup;

import android.view.View;

/**
 * 骑士界面关闭按钮的点击事件
 * 
 */
class GuardCloseClickListener implements View.OnClickListener {
    final GuardDialog guardDialog;

    GuardCloseClickListener(GuardDialog guardDialog) {
        this.guardDialog = guardDialog;
    }

    @Override
    public void onClick(View v) {
        guardDialog.dismiss();
    }
}
