/*
 * Closes RedPackageNoteActivity when the title bar's left button is pressed, by calling finish on
 * the activity passed to the constructor.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * RedPackageNoteActivity 的监听器，标题栏"返回"按钮点击时关闭页面。
 */
class RedPackageBackListener implements MyTitlebarView.OnLeftClickListener {

    final RedPackageNoteActivity activity;

    RedPackageBackListener(RedPackageNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        this.activity.finish();
    }
}
